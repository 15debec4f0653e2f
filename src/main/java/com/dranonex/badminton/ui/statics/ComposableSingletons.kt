/*
 * Holds Compose content lambdas for the statistics tab and two workout screens as object-level
 * values, so each lambda is created once and reused. Screen content nests three layers:
 * themedContent wraps darkSurface in BadmintonTheme, and darkSurface paints a full-size darkBG
 * Surface around the screen composable.
 */
package com.dranonex.badminton.ui.statics

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dranonex.badminton.App
import com.dranonex.badminton.ui.TabTitle
import com.dranonex.badminton.ui.statics.detail.WorkoutDetailScreen
import com.dranonex.badminton.ui.theme.BadmintonTheme
import com.dranonex.badminton.ui.theme.darkBG
import unnamed.WorkoutListScreen

object StaticsSingletons {
    /**
     * The LazyItemScope receivers let these be passed as lazy-list item content: the title, then
     * the chart bars, then a 4 dp gap.
     */
    object StaticsScreenKt {
        internal val tabTitle: @Composable LazyItemScope.() -> Unit = { TabTitle(title = "统计") }

        internal val chartBars: @Composable LazyItemScope.() -> Unit = { StatisticsChartBars() }

        internal val spacer: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(4.dp)) }
    }

    object WorkoutListActivityKt {
        internal val listScreen: @Composable () -> Unit = { WorkoutListScreen() }

        /**
         * Must stay below listScreen: object properties initialize in order, so moving it up would
         * pass null content.
         */
        internal val darkSurface: @Composable () -> Unit = {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = darkBG,
                content = listScreen
            )
        }

        /**
         * Outermost layer of the list content chain.
         */
        internal val themedContent: @Composable () -> Unit = { BadmintonTheme(content = darkSurface) }
    }

    object WorkoutDetailActivityKt {
        /**
         * App.instance.workoutDetailRecord is read each time this lambda composes, not when the
         * object initializes, so the record must be set before this content is shown.
         */
        internal val detailScreen: @Composable () -> Unit = {
            WorkoutDetailScreen(record = App.instance.workoutDetailRecord)
        }

        /**
         * Same rule here: detailScreen must already be initialized.
         */
        internal val darkSurface: @Composable () -> Unit = {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = darkBG,
                content = detailScreen
            )
        }

        internal val themedContent: @Composable () -> Unit = { BadmintonTheme(content = darkSurface) }
    }
}
