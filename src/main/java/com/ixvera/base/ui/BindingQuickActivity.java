package com.ixvera.base.ui;

/**
 * Base of the data-binding screens (the binding base activity extends it). It offers what
 * QuickActivity does: the activity stack entry and the confirm dialogs with their listeners
 * (BindingQuickActivity.IDialogListener and IOneDialogListener are QuickActivity's).
 */
public abstract class BindingQuickActivity extends QuickActivity {
}
