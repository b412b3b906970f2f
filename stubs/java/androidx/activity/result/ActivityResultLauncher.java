// Stand-in for androidx.activity's ActivityResultLauncher (androidx.activity 1.2+, newer than the androidx set this build
// links): served PictureSelector names it in a forResult overload, so javac needs the type; the app never launches one.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
}
