/*
 * Groups nullable Boolean flags named after ad kinds; each stays null until assigned.
 */
package com.cydara.mytvsuper.atv.player;

class VasAdFreeItem {
    public Boolean live;
    public Boolean uwall;
    public Boolean keyup;
    public Boolean pr;
    public Boolean or;
    public Boolean postroll;
    public Boolean mr;
    public Boolean gis;
}
