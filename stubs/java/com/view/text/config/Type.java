// Stand-in for TagTextView's Type (com.view.text.config): the kind of tag a TagConfig describes.
package com.view.text.config;

public enum Type {
    TEXT
}
