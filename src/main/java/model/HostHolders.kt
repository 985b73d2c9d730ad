package model

/**
 * Host sets for ConfigHelper. Every backend host is the one setting the program reads, the JVM
 * system property backend.url (no trailing slash); the stand-in backend serves them all on that
 * host and tells them apart by path. Secrets and tokens are not known here and stay empty. The web site (mytvSuper)
 * is no backend: it names the app links the app publishes (launcher cards), so it is the host that the manifest's
 * app-link filter takes.
 */
sealed class BackendHostHolder : IHostHolder() {
    private val backendUrl: String
        get() = System.getProperty("backend.url", "http://127.0.0.1:8980").trimEnd('/')

    override val sfmContent get() = backendUrl
    override val sfmUser get() = backendUrl
    override val scoopPlus get() = backendUrl
    override val sfmRapi get() = backendUrl
    override val s6bo get() = backendUrl
    override val boss get() = backendUrl
    override val mytvSuper = "https://www.example.com"
    override val mytvSuperLp get() = backendUrl
    override val mytvSuperQrCode get() = backendUrl
    override val mytvCs get() = backendUrl
    override val mamTracking get() = backendUrl
    override val mamTrackingBearer = ""
    override val mamTrackingTalker get() = backendUrl
    override val LP_APP_SECRET = ""
    override val trafficLogUrl get() = "$backendUrl/traffic_log?platform="
    override val superProgramme get() = backendUrl
}

object ProductionHostHolder : BackendHostHolder()

object DebugHostHolder : BackendHostHolder()
