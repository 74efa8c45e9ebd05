/*
 * Click action that navigates from the More screen to the data protection text screen.
 */
package de.priletia.lfdi.app.ui.more.fragment;

import android.view.View;

import androidx.navigation.Navigation;

import kotlin.Pair;
import kotlin.Unit;

import de.priletia.lfdi.app.R;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NavigateToDataprotectionAction extends Lambda implements Function0 {
    /**
     * Any view inside the navigation host; findNavController looks up through its parents and
     * throws IllegalStateException if none has a NavController.
     */
    public final View view;

    public NavigateToDataprotectionAction(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        // The bundle becomes the destination's arguments, with the page link under "baseLink" and
        // "dataprotection" under "textType". Null NavOptions leaves the action's own options in
        // effect.
        Navigation.findNavController(this.view).navigate(R.id.action_navigation_more_to_dataprotectionFragment, BundleKt.bundleOf(
                new Pair(
                        "baseLink",
                "https://www.privacy-authority.example/privacy-policy/"
                ),
                    new Pair(
                    "textType",
                    "dataprotection"
                )
        ), null);
        return Unit.INSTANCE;
    }
}
