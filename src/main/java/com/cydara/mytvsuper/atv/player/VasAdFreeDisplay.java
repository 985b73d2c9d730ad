/*
 * Holds two nullable Boolean display flags, Nativebanner and Nativelrec.
 */
package com.cydara.mytvsuper.atv.player;

class VasAdFreeDisplay {
    public Boolean Nativebanner;
    public Boolean Nativelrec;
}
