package com.dranonex.badminton

import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the main looper's pending work after a UI test (outside the compose rule:
 * @get:Rule(order = 0)), so a frame left queued does not keep Compose busy in the next test.
 */
class DrainMainLooperRule : ExternalResource() {
    override fun after() {
        ShadowLooper.idleMainLooper()
    }
}
