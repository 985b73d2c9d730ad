package com.cydara.mytvsuper.atv.helper

// The QR code maker lives in the player library, which draws QR codes too; the app's screens use it
// under this name.
typealias QRCodeManager = com.cydara.media.manager.QRCodeManager
