/*
 * Shows a grid of eight fixed menu entries: five open web pages through an ACTION_VIEW intent and
 * three navigate inside the app to text screens. onCreateView inflates the layout and picks 4
 * columns in landscape and 2 otherwise from the lazily read orientation. It then wires the
 * RecyclerView to a new MoreAdapter and replaces the adapter's items with the eight MoreItem
 * entries, each pairing an icon, a label and a no-argument click action. The in-app entries
 * receive the inflated root view so they can locate the navigation controller when invoked.
 */
package de.priletia.lfdi.app.ui.more.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.Unit;

import de.priletia.lfdi.app.R;
import de.priletia.lfdi.app.ui.more.viewmodel.MoreViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import r8.MoreAdapter;
import r8.MoreItem;

import app.mastodon.flows.HiltMoreFragmentBase;

import kotlin.jvm.internal.Intrinsics;

public final class MoreFragment extends HiltMoreFragmentBase {
    public RecyclerView recyclerView;
    public MoreAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Screen orientation as an Integer, read once on first access and cached for the life of this
     * fragment instance.
     */
    public final Lazy orientation;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_more, viewGroup, false);
        // Creates or fetches the MoreViewModel scoped to this fragment; the returned instance is
        // not stored.
        new ViewModelProvider(this).get(MoreViewModel.class);
        View findViewById = inflate.findViewById(R.id.fragment_more_recyclerview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.fragment_more_recyclerview)");
        this.recyclerView = (RecyclerView) findViewById;


        // Configuration.ORIENTATION_LANDSCAPE is 2, so landscape gives 4 columns and portrait (1)
        // gives 2. GridLayoutManager extends LinearLayoutManager, which is why it fits the field's
        // type.
        this.layoutManager = ((Number) orientation.getValue()).intValue() == 2 ? new GridLayoutManager(requireContext(), 4) : new GridLayoutManager(requireContext(), 2);
        this.adapter = new MoreAdapter(requireContext());
        RecyclerView recyclerView2 = this.recyclerView;
        // These are lateinit-style checks: each field is tested before use, and a missing one
        // throws through throwUninitializedPropertyAccessException. The throw null after it is
        // never reached and only ends the branch for the compiler.
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        LinearLayoutManager layoutManager2 = this.layoutManager;
        if (layoutManager2 != null) {
            recyclerView2.setLayoutManager(layoutManager2);
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                MoreAdapter moreAdapter = this.adapter;
                if (moreAdapter != null) {
                    recyclerView3.setAdapter(moreAdapter);
                    MoreAdapter moreAdapter2 = this.adapter;
                    String string = getString(R.string.more_item_praxishilfen_a_z);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.more_item_praxishilfen_a_z)");

                    // Opens the page in whatever app handles ACTION_VIEW for the URL; if none is
                    // installed, startActivity throws ActivityNotFoundException.
                    final class PraxishilfenClickAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            MoreFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.privacy-authority.example/praxishilfen/")));
                            return Unit.INSTANCE;
                        }

                        public PraxishilfenClickAction() {
                            super(0);
                        }
                    }
                    PraxishilfenClickAction praxishilfenClickAction = new PraxishilfenClickAction();
                    String string2 = getString(R.string.more_item_kontakt);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.more_item_kontakt)");

                    // Same pattern as PraxishilfenClickAction, with another URL.
                    final class KontaktClickAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            MoreFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.privacy-authority.example/kontakt-aufnehmen/")));
                            return Unit.INSTANCE;
                        }
                        public KontaktClickAction() {
                            super(0);
                        }
                    }

                    KontaktClickAction kontaktClickAction = new KontaktClickAction();
                    String string3 = getString(R.string.more_item_bidib);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.more_item_bidib)");

                    // Same pattern as PraxishilfenClickAction, with another URL.
                    final class BidibClickAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            MoreFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.privacy-authority.example/offene-veranstaltungen/")));
                            return Unit.INSTANCE;
                        }

                        public BidibClickAction() {
                            super(0);
                        }
                    }

                    BidibClickAction bidibClickAction = new BidibClickAction();
                    String string4 = getString(R.string.more_item_impressum);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.more_item_impressum)");
                    // These actions get the inflated root rather than the fragment, because
                    // Navigation.findNavController walks up from a view to the NavController
                    // hosting it. That lookup happens only on click, when the root is attached.
                    NavigateToImpressumAction navigateToImpressumAction = new NavigateToImpressumAction(inflate);
                    String string5 = getString(R.string.more_item_datenschutz);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.more_item_datenschutz)");
                    NavigateToDataprotectionAction navigateToDataprotectionAction = new NavigateToDataprotectionAction(inflate);
                    String string6 = getString(R.string.more_item_license);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.more_item_license)");
                    NavigateToLicenseAction navigateToLicenseAction = new NavigateToLicenseAction(inflate);
                    String string7 = getString(R.string.more_item_jobs);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.more_item_jobs)");
                    // Same pattern as PraxishilfenClickAction, with another URL.
                    final class JobsClickAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            MoreFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.privacy-authority.example/jobs/")));
                            return Unit.INSTANCE;
                        }

                        public JobsClickAction() {
                            super(0);
                        }
                    }
                    JobsClickAction jobsClickAction = new JobsClickAction();
                    String string8 = getString(R.string.more_item_mediathek);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.more_item_mediathek)");
                    // Same pattern as PraxishilfenClickAction, with another URL.
                    final class MediathekClickAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            MoreFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.privacy-authority.example/mediathek/")));
                            return Unit.INSTANCE;
                        }

                        public MediathekClickAction() {
                            super(0);
                        }
                    }
                         // Array order is display order in the grid. In landscape, entries 0 to 3
                         // fill the first row and 4 to 7 the second; in portrait there are two per
                         // row.
                         MoreItem[] moreItemArr = new MoreItem[8];
                         moreItemArr[0] = new MoreItem(R.drawable.ic_baseline_attach_file, string, praxishilfenClickAction);
                         moreItemArr[1] = new MoreItem(R.drawable.ic_baseline_description, string2, kontaktClickAction);
                         moreItemArr[2] = new MoreItem(R.drawable.ic_outline_article_24, string3,bidibClickAction);
                         moreItemArr[3] = new MoreItem(R.drawable.ic_baseline_policy, string4, navigateToImpressumAction);
                         moreItemArr[4] = new MoreItem(R.drawable.ic_baseline_privacy_tip, string5, navigateToDataprotectionAction);
                         moreItemArr[5] = new MoreItem(R.drawable.ic_baseline_policy, string6, navigateToLicenseAction);
                         moreItemArr[6] = new MoreItem(R.drawable.ic_baseline_work, string7, jobsClickAction);
                    MediathekClickAction mediathekClickAction = new MediathekClickAction();
                         moreItemArr[7] = new MoreItem(R.drawable.ic_baseline_ondemand_video, string8, mediathekClickAction);
                         // Copies the array into a new mutable list.
                         List mutableList = kotlin.collections.CollectionsKt.mutableListOf(moreItemArr);
                    // Clearing first replaces any existing items instead of appending to them.
                    moreAdapter2.items.clear();
                    moreAdapter2.items.addAll(mutableList);
                    // The whole list changed, so the adapter is told to rebind every position.
                    moreAdapter2.notifyDataSetChanged();
                    return inflate;
                }
                // Each of these three throwing tails is the else branch of one nested null check
                // and names the field that was null.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        throw null;
    }

    /**
     * A fragment's getResources needs an attached context, so reading it here would throw
     * IllegalStateException. Wrapping the read in kotlin.LazyKt.lazy defers it to the first
     * getValue in onCreateView, when the fragment is attached.
     */
    public MoreFragment() {

        final class OrientationProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Returns Configuration.orientation boxed as an Integer, which onCreateView
                // unboxes through Number.
                return Integer.valueOf(MoreFragment.this.getResources().getConfiguration().orientation);
            }

            public OrientationProvider() {
                super(0);
            }
        }
        this.orientation = kotlin.LazyKt.lazy(new OrientationProvider());
    }
}
