/*
 * Defines a sealed set of string hosts and keys that each concrete holder supplies, so subclasses
 * must sit in this package and module.
 */
package model

/**
 * Non-abstract subclasses must override all sixteen abstract values, since none has a default.
 */
sealed class IHostHolder {

    abstract val sfmContent: String

    abstract val sfmUser: String

    abstract val scoopPlus: String

    abstract val sfmRapi: String

    abstract val s6bo: String

    abstract val boss: String

    abstract val mytvSuper: String

    abstract val mytvSuperLp: String

    abstract val mytvSuperQrCode: String

    abstract val mytvCs: String

    abstract val mamTracking: String

    abstract val mamTrackingBearer: String

    abstract val mamTrackingTalker: String

    abstract val LP_APP_SECRET: String

    abstract val trafficLogUrl: String

    abstract val superProgramme: String

}
