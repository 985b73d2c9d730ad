/*
 * A ProfileCell subtype holding a nullable, mutable icon id and image string.
 */
package com.cydara.mytvsuper.atv.model

class IconCell(var iconId: String?, var image: String?) : ProfileCell()
