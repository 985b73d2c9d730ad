/*
 * Three constants that tell pop-up buttons apart by order.
 */
package com.cydara.mytvsuper.atv.view

enum class PopUpButton {
    BUTTON_1,
    BUTTON_2,
    BUTTON_3;
}
