package com.cydara.media.manager

import android.graphics.Bitmap

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object QRCodeManager {

    // The player library calls it the Java way: QRCodeManager.getInstance().createQRCode(...)
    @JvmStatic
    fun getInstance(): QRCodeManager = this

    // 生成二维码
    // content：二维码内容
    // widthPix、heightPix：图片的宽和高
    fun createQRCode(content: String?, widthPix: Int, heightPix: Int): Bitmap? {
        return createQRCode(content, widthPix, heightPix, null)
    }

    // 生成二维码
    // content：二维码内容
    // widthPix、heightPix：图片的宽和高
    fun createQRCode(content: String?, widthPix: Int, heightPix: Int, logoBm: Bitmap?): Bitmap? {
        try {
            // Null or empty content returns null and nothing is encoded.
            if (content == null || "" == content) {
                return null
            }

            val hintsMap = HashMap<EncodeHintType, Any>()
            // The margin is counted in QR modules, not pixels.
            hintsMap.put(EncodeHintType.MARGIN, 2) /* 设置边距 */
            // 生成矩阵
            val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hintsMap)

            // Row-major layout: with a width of 300, pixel (5, 2) sits at index 2*300+5 = 605.
            val pixels = IntArray(widthPix * heightPix) //获得二维码的像素数组

            // 循环画每一个像素点
            for (y in 0 until heightPix) {
                for (x in 0 until widthPix) {
                    if (bitMatrix.get(x, y)) {
                        // ARGB with full alpha: -0x1000000 is 0xFF000000 and -0x1 is 0xFFFFFFFF.
                        pixels[y * widthPix + x] = -0x1000000//黑色
                    } else {
                        pixels[y * widthPix + x] = -0x1//白色
                    }
                }
            }

            val bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }

        return null
    }
}
