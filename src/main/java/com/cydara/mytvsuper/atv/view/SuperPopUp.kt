/*
 * An immutable, Parcelable set of pop-up options made through Builder, so it can travel in a
 * Bundle or Intent. writeToParcel and Creator.createFromParcel must stay in step. Both use the
 * same field order, store booleans as 0/1 ints, and store each nullable enum as a presence flag
 * followed by the constant's name.
 */
package com.cydara.mytvsuper.atv.view

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds the customizable parameters of a pop-up.
 * The text of the buttons, the focused button, the appearance of the pop-up and whether an EditText is shown are stored in this object.
 * Create via Builder Pattern.
 */
class SuperPopUp private constructor(
    val message: String?,
    val showEditText: Boolean,
    val manualDismiss: Boolean,
    val popUpType: PopUpType?,
    val button1Text: String?,
    val button2Text: String?,
    val button3Text: String?,
    val requestFocusingBtn: PopUpButton?
) : Parcelable {

    /**
     * As a data class the Builder also gets equals and copy. Every field defaults to null or
     * false, so an option that is never set stays absent in the built pop-up.
     */
    data class Builder(
        private var message: String? = null,
        private var showEditText: Boolean = false,
        private var manualDismiss: Boolean = false,
        private var popUpType: PopUpType? = null,
        private var button1Text: String? = null,
        private var button2Text: String? = null,
        private var button3Text: String? = null,
        private var requestFocusingBtn: PopUpButton? = null
    ) {

        fun setMessage(message: String?) = apply {
            this.message = message
        }

        fun showEditText() = apply {
            this.showEditText = true
        }

        fun manualDismiss() = apply {
            this.manualDismiss = true
        }

        fun setPopUpType(popUpType: PopUpType?) = apply {
            this.popUpType = popUpType
        }

        fun setButton1Text(button1Text: String?) = apply {
            this.button1Text = button1Text
        }

        fun setButton2Text(button2Text: String?) = apply {
            this.button2Text = button2Text
        }

        fun setButton3Text(button3Text: String?) = apply {
            this.button3Text = button3Text
        }

        /**
         * Called with no argument, it focuses BUTTON_2; if it is never called, requestFocusingBtn
         * stays null.
         */
        fun setRequestFocusingBtn(requestFocusingBtn: PopUpButton? = PopUpButton.BUTTON_2) =
            apply {
                this.requestFocusingBtn = requestFocusingBtn
            }

        fun build(): SuperPopUp {
            return SuperPopUp(
                message,
                showEditText,
                manualDismiss,
                popUpType,
                button1Text,
                button2Text,
                button3Text,
                requestFocusingBtn
            )
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        out.writeInt(if (showEditText) 1 else 0)
        out.writeInt(if (manualDismiss) 1 else 0)
        // Writes a 0 flag for null, or 1 followed by the enum name; the reader checks the flag
        // before it reads a string.
        if (popUpType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(popUpType.name)
        }
        out.writeString(button1Text)
        out.writeString(button2Text)
        out.writeString(button3Text)
        if (requestFocusingBtn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(requestFocusingBtn.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuperPopUp> = Creator()
    }

    class Creator : Parcelable.Creator<SuperPopUp> {
        override fun createFromParcel(parcel: Parcel): SuperPopUp {
            // Reads in exactly the write order. valueOf throws IllegalArgumentException if a
            // stored name no longer matches a constant, for example after an enum entry is
            // renamed.
            return SuperPopUp(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else PopUpType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PopUpButton.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SuperPopUp?> {
            return arrayOfNulls(size)
        }
    }
}
