/* Stands in for com.lzy.imagepicker.view.CropImageView (ImagePicker, not served): only its Style is used. */
package com.lzy.imagepicker.view;

public class CropImageView {

    /**
     * Only RECTANGLE is defined here; the library also has CIRCLE.
     */
    public enum Style {
        RECTANGLE
    }
}
