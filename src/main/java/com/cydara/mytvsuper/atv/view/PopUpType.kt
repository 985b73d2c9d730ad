/*
 * Three pop-up layouts, told apart by how many buttons they show.
 */
package com.cydara.mytvsuper.atv.view

enum class PopUpType {
    ONE_BUTTON,
    TWO_BUTTONS,
    THREE_BUTTONS;
}
