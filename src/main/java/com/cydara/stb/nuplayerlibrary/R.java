package com.cydara.stb.nuplayerlibrary;

public final class R {
    private R() {
    }
}
