package app.capture

import android.view.Surface

/** What became of a provided surface: code 0 when it was used, 1 when the request was cancelled. */
class SurfaceResult(val resultCode: Int, val surface: Surface)
