/*
 * handle() does nothing and returns Unit, so calling it has no effect.
 */
package com.dalvinor.winquik.ui.main.selviTor

/**
 * Back on the dozen screen: the screen itself answers the question shown (with no answer) and
 * does not close, so nothing more is handled here.
 */
object BackPressHandler {
    fun handle() = Unit
}
