/*
 * Holds the list item bodies as LazyItemScope lambdas stored once in an object, each exposed
 * through a top-level extension that invokes it with the caller's item scope as receiver. By
 * number they render a heading, ProFeatures, a 20 dp gap, ProductSelectArea, another 20 dp gap,
 * IapPrivacy and HorizontalCardList. Because they need LazyItemScope, the wrappers can only be
 * called inside a lazy list's item block.
 */
package com.dranonex.badminton.ui.iap

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dranonex.badminton.ui.settings.SettingCategoryTitle1

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletonsIapScreen {

    @Suppress("ktlint:standard:property-naming")
    internal val lambda1: @Composable (LazyItemScope.() -> Unit) = @Composable {
        // The trailing space inside the literal is passed to SettingCategoryTitle1 as part of the
        // title.
        SettingCategoryTitle1("会员权益 ")
    }

    @Suppress("ktlint:standard:property-naming")
    internal val lambda2: @Composable (LazyItemScope.() -> Unit) = @Composable {
        ProFeatures()
    }

    @Suppress("ktlint:standard:property-naming")
    internal val lambda3: @Composable (LazyItemScope.() -> Unit) = @Composable {
        // Vertical gap separating ProFeatures from ProductSelectArea.
        Spacer(Modifier.height(20.dp))
    }

    @Suppress("ktlint:standard:property-naming")
    internal val lambda4: @Composable (LazyItemScope.() -> Unit) = @Composable {
        ProductSelectArea()
    }

    @Suppress("ktlint:standard:property-naming")
    internal val lambda5: @Composable (LazyItemScope.() -> Unit) = @Composable {
        // Same 20 dp gap, kept as a separate lambda, placed before IapPrivacy.
        Spacer(Modifier.height(20.dp))
    }

    @Suppress("ktlint:standard:property-naming")
    internal val lambda6: @Composable (LazyItemScope.() -> Unit) = @Composable {
        IapPrivacy()
    }

    @Suppress("ktlint:standard:property-naming")
    internal val lambda7: @Composable (LazyItemScope.() -> Unit) = @Composable {
        HorizontalCardList()
    }
}

// IapScreen's list items, in the order IapScreen lists them.
@Composable
fun LazyItemScope.IntroText() = ComposableSingletonsIapScreen.lambda1(this)

/**
 * Renders ProFeatures through lambda2.
 */
@Composable
fun LazyItemScope.VipComment() = ComposableSingletonsIapScreen.lambda2(this)

/**
 * Draws only the 20 dp spacer from lambda3 and no content.
 */
@Composable
fun LazyItemScope.ComHistoryPos() = ComposableSingletonsIapScreen.lambda3(this)

/** Only shown to non-members: the product choice. */
@Composable
fun LazyItemScope.ObtainWay() = ComposableSingletonsIapScreen.lambda4(this)

/**
 * Also draws only a 20 dp spacer, from lambda5.
 */
@Composable
fun LazyItemScope.ProductAd() = ComposableSingletonsIapScreen.lambda5(this)

/**
 * Renders IapPrivacy through lambda6.
 */
@Composable
fun LazyItemScope.NeedHelp() = ComposableSingletonsIapScreen.lambda6(this)

/**
 * Renders HorizontalCardList through lambda7.
 */
@Composable
fun LazyItemScope.SponsorMe() = ComposableSingletonsIapScreen.lambda7(this)
