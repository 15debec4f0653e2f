/*
 * Holds seven composable lambdas for the home screen, each built once as a property of a nested
 * object so every caller shares one instance. Each is made with composableLambdaInstance, whose
 * false argument leaves it untracked, and is then cast to a typed composable receiver function.
 * Every body ignores all its parameters and emits nothing.
 */
package com.dranonex.badminton.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dranonex.badminton.ui.home.medal.MedalItem

// Shared, untracked composable lambda instances used by the home screen.
internal object HomeSingletons {
    internal object HomeScreenKt {
        /**
         * The raw lambda takes the scope, a Composer and an Int of change flags; the cast exposes
         * it as the plain LazyItemScope extension that callers expect.
         */
        internal val lambda_1: @Composable LazyItemScope.() -> Unit =
            composableLambdaInstance(845460813, false) { _: LazyItemScope, _: Composer, _: Int -> }
                as @Composable LazyItemScope.() -> Unit
        /**
         * BoxScope variants also receive a MetricItem and discard it, so any item passed in
         * renders nothing.
         */
        internal val lambda_2: @Composable BoxScope.(MetricItem) -> Unit =
            composableLambdaInstance(-1903904233, false) { _: BoxScope, _: MetricItem, _: Composer, _: Int -> }
                as @Composable BoxScope.(MetricItem) -> Unit
        internal val lambda_3: @Composable LazyItemScope.() -> Unit =
            composableLambdaInstance(1278094613, false) { _: LazyItemScope, _: Composer, _: Int -> }
                as @Composable LazyItemScope.() -> Unit
        /**
         * Like lambda_2, but takes a MedalItem, which is likewise ignored.
         */
        internal val lambda_4: @Composable BoxScope.(MedalItem) -> Unit =
            composableLambdaInstance(-1707887163, false) { _: BoxScope, _: MedalItem, _: Composer, _: Int -> }
                as @Composable BoxScope.(MedalItem) -> Unit
        internal val lambda_5: @Composable LazyItemScope.() -> Unit =
            composableLambdaInstance(604027828, false) { _: LazyItemScope, _: Composer, _: Int -> }
                as @Composable LazyItemScope.() -> Unit
        internal val lambda_6: @Composable BoxScope.(MedalItem) -> Unit =
            composableLambdaInstance(-1744335542, false) { _: BoxScope, _: MedalItem, _: Composer, _: Int -> }
                as @Composable BoxScope.(MedalItem) -> Unit
        internal val lambda_7: @Composable BoxScope.(MedalItem) -> Unit =
            composableLambdaInstance(-1582082655, false) { _: BoxScope, _: MedalItem, _: Composer, _: Int -> }
                as @Composable BoxScope.(MedalItem) -> Unit
    }
}
