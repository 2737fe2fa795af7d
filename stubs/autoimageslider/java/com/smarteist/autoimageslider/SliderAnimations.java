package com.smarteist.autoimageslider;

/**
 * Stand-in for the auto image slider library (not served by any registry): the page transforms a
 * slider can be given. SIMPLETRANSFORMATION is the plain side-by-side page move.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
