package com.ixrorel.rabbithole.util.actions

/**
 * What a tap on a slide or a channel's buttons asks for: start watching it, or share it.
 */
sealed class SliderAction {
    object WatchNow : SliderAction()
    object Share : SliderAction()
}
