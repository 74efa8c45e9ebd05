/*
 * Shows a Mastodon account screen: a paged list of the account's posts under a header with banner,
 * avatar, name, handle, counts and profile fields. onCreateView inflates the layout and wires a
 * TootListAdapter whose two callbacks navigate either to a status thread or to another account
 * screen. It then starts two coroutines on the view lifecycle scope. One feeds paged data from the
 * view model into the adapter and then calls startPostponedEnterTransition. The other watches the
 * stored account row and rewrites the header on each emission, turning profile fields into chips.
 */
package de.priletia.lfdi.app.ui.mastodon.fragment

import app.feed.TootListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.ui.mastodon.viewmodel.MastodonViewModel
import app.mastodon.flows.ErrorDialogListener
import app.mastodon.flows.HiltAccountFragmentBase
import app.mastodon.flows.MastodonClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import media.MediaImageLoader

class MastodonAccountFragment : HiltAccountFragmentBase() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mastodonViewModel: MastodonViewModel
    lateinit var mastodonAdapter: TootListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment's own viewModelStore, so each account screen on the back stack
        // gets its own view model.
        mastodonViewModel =
            ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)[MastodonViewModel::class.java]

        val view = inflater.inflate(R.layout.fragment_mastodon_account, container, false)

        // The first callback receives a status id and opens its thread; the second receives an
        // account id and pushes a new copy of this fragment through the self action.
        mastodonAdapter = TootListAdapter(
            { statusId ->
                view.findNavController().navigate(
                    R.id.action_mastodonAccountFragment_to_mastodonContextFragment,
                    bundleOf("statusId" to statusId)
                )
            },
            { accountId ->
                view.findNavController().navigate(
                    R.id.action_mastodonAccountFragment_self,
                    bundleOf("accountId" to accountId)
                )
            }
        )

        view.findViewById<RecyclerView>(R.id.fragment_mastodon_account_recycler_view).apply {
            adapter = mastodonAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Without an "accountId" argument the method returns null and no view is shown, so the
        // adapter and list set up above are dropped; a non-String value makes the cast throw.
        val accountId = arguments?.get("accountId") as String? ?: return null

        val banner = view.findViewById<ImageView>(R.id.fragment_mastodon_account_banner)
        val profilePicture = view.findViewById<ImageView>(R.id.frament_mastodon_account_profile_picture)
        val username = view.findViewById<TextView>(R.id.fragment_mastodon_account_username)
        val profilePath = view.findViewById<TextView>(R.id.fragment_mastodon_account_profile_path)
        val postNumber = view.findViewById<TextView>(R.id.fragment_mastodon_account_post_number)
        val followingNumber = view.findViewById<TextView>(R.id.fragment_mastodon_account_following_number)
        val followerNumber = view.findViewById<TextView>(R.id.fragment_mastodon_account_follower_number)
        val fields = view.findViewById<ChipGroup>(R.id.fragment_mastodon_account_fields)

        viewLifecycleOwner.lifecycleScope.launch {
            mastodonViewModel.accountPages(accountId).collectLatest {
                mastodonAdapter.submitData(it)
                // Resume the postponed enter transition right before the parent is drawn next
                (view.parent as? ViewGroup)?.run {
                    OneShotPreDrawListener.add(this) {
                        startPostponedEnterTransition()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The DAO flow emits again whenever the stored row changes; a null emission is skipped
            // and leaves the header as it was.
            mastodonViewModel.repository.database.getMastodonDao().getAccountById(accountId).collectLatest {
                val account = (it ?: return@collectLatest).account
                MediaImageLoader.loadImage(
                    imageView = banner,
                    url = account.headerStatic,
                    context = requireContext()
                )
                MediaImageLoader.loadAvatar(
                    imageView = profilePicture,
                    url = account.avatarStatic,
                    context = requireContext()
                )

                // A blank display name such as "" or "  " falls back to the plain username.
                username.text = account.displayName.ifBlank {
                    account.username
                }
                // An acct without "@" takes the account_bawu string, while one like "name@host"
                // takes the account string.
                profilePath.text = if (!account.acct.contains("@")) {
                    requireContext().getString(R.string.account_bawu, account.acct)
                } else {
                    requireContext().getString(R.string.account, account.acct)
                }
                postNumber.text = requireContext().getString(R.string.posts, account.statusesCount)
                followingNumber.text = requireContext().getString(R.string.following, account.followingCount)
                followerNumber.text = requireContext().getString(R.string.followers, account.followersCount)

                // Chips are matched by text, either "name:" as a prefix or exactly the name, so a
                // later emission updates existing chips instead of adding duplicates.
                for (field in it.fields) {
                    var exists = false
                    for (child in fields.children) {
                        // Assumes every child of the group is a Chip; any other view type makes
                        // this cast throw.
                        val chip = child as Chip
                        val chipText = chip.text
                        if (chipText.startsWith("${field.name}:") || chipText == field.name) {
                            val parsed = MediaImageLoader.parseHtml(field.value)
                            // The link test runs on the raw HTML, not the parsed text. A plain
                            // value rewrites the chip text, while a link keeps the text and only
                            // replaces the click listener.
                            if (!field.value.startsWith("<a href")) {
                                chip.text = requireContext().getString(R.string.key_value, field.name, parsed)
                            } else {
                                chip.setOnClickListener(
                                    MastodonClickListener(parsed, this@MastodonAccountFragment, 0)
                                )
                            }

                            exists = true
                            // Only the first matching chip is updated.
                            break
                        }
                    }
                    // New chips are appended, so chip order follows the first appearance of each
                    // field name. Chips whose field no longer appears are left in place.
                    if (!exists) {
                        val parsed = MediaImageLoader.parseHtml(field.value)
                        fields.addView(
                        if (!field.value.startsWith("<a href")) {
                            Chip(requireContext()).apply {
                                text = requireContext().getString(R.string.key_value, field.name, parsed)
                            }
                        } else {
                            // A link chip shows only the field name, and the parsed link is handed
                            // to the click listener instead of being displayed.
                            Chip(requireContext()).apply {
                                text = field.name
                                isClickable = true
                                setOnClickListener(
                                    ErrorDialogListener(parsed, this@MastodonAccountFragment, 0)
                                )
                            }
                        })
                    }
                }
            }
        }

        return view
    }
}
