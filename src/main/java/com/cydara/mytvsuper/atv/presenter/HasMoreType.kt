/*
 * Size variants of the see-more card, which HomePresenterSelector picks per row template.
 */
package com.cydara.mytvsuper.atv.presenter

enum class HasMoreType {
    LARGE,
    MEDIUM,
    SMALL
}
