/*
 * Turns server Mastodon account and status objects into flat local rows and stores them through
 * MastodonDao. mapStatusRecord and mapStatusTree walk nested objects recursively (moved accounts,
 * reblogged statuses), and nested rows are added to each list before the row of the object that
 * contains them. writeStatus maps one status tree and inserts its lists in a fixed order:
 * accounts, fields, statuses, tags, attachments. writeContext and writeStatuses call writeStatus
 * once per status, and writeContext also links each context status to a given status id.
 */
package app.mastodon.mapper

import app.mastodon.AccountField
import app.mastodon.Card
import app.mastodon.Emoji
import app.mastodon.MastodonAccount
import app.mastodon.MastodonPoll
import app.mastodon.MastodonStatus
import app.mastodon.MastodonStatusTag
import app.mastodon.PollEntry
import app.mastodon.StatusAttachment
import app.mastodon.StatusXRefAncestors
import app.mastodon.StatusXRefDescendants
import app.mastodon.Mention
import app.mastodon.History
import app.mastodon.entity.ContextMeta
import app.mastodon.entity.MastodonAccount as ServerAccount
import app.mastodon.entity.Emoji as ServerEmoji
import app.mastodon.entity.MastodonStatus as ServerStatus
import app.news.MastodonDao
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

object MastodonMapper {

	/**
	 * Returns every account row in the chain of moved accounts, plus field rows, with the deepest
	 * moved account first and this account last.
	 */
	fun mapStatusRecord(account: ServerAccount): Pair<List<MastodonAccount>, List<AccountField>> {

		val accounts = mutableListOf<MastodonAccount>()
		val accountFields = mutableListOf<AccountField>()
		val emojis = mapMentions(account.emojis)

		// Recursion follows moved until it is null, so a chain A moved to B moved to C yields rows
		// in the order C, B, A.
		account.moved?.let {
			val (subAccounts, subFields) = mapStatusRecord(it)
			accounts.addAll(subAccounts)
			accountFields.addAll(subFields)
		}

		// A null fields list yields no field rows, and each field row is keyed by this account's
		// id.
		account.fields.orEmpty().forEach { field ->
			accountFields.add(AccountField(account.id, field.name, field.value, field.verifiedAt))
		}

		// createdAt must be a full ISO instant for Instant.parse. lastStatusAt is read as a plain
		// date and pinned to midnight UTC, so a value that carries a time part throws instead.
		accounts.add(
			MastodonAccount(
				account.id,
				account.username,
				account.acct,
				account.url,
				account.displayName,
				account.note,
				account.avatarStatic,
				account.headerStatic,
				account.locked,
				account.discoverable,
				Instant.parse(account.createdAt).atOffset(ZoneOffset.UTC),
				OffsetDateTime.of(
					LocalDate.parse(account.lastStatusAt),
					LocalTime.MIN,
					ZoneOffset.UTC
				),
				account.statusesCount,
				account.followersCount,
				account.followingCount,
				account.moved?.id?.toLong(),
				account.bot,
				account.suspended,
				emojis.toTypedArray()
			)
		)

		return accounts to accountFields
	}

	/**
	 * Returns five lists for the status, its reblog chain and every account those statuses carry.
	 * The top status is the last element of the status list.
	 */
	fun mapStatusTree(status: ServerStatus): Quintuple<List<MastodonStatus>, List<MastodonStatusTag>, List<StatusAttachment>, List<MastodonAccount>, List<AccountField>> {

		val statuses = mutableListOf<MastodonStatus>()
		val statusTags = mutableListOf<MastodonStatusTag>()
		val statusAttachments = mutableListOf<StatusAttachment>()
		val accounts = mutableListOf<MastodonAccount>()
		val accountFields = mutableListOf<AccountField>()

		// Accounts
		val (mastodonAccounts, fields) = mapStatusRecord(status.account)
		accounts.addAll(mastodonAccounts)
		accountFields.addAll(fields)

		// Poll
		val mastodonPoll = status.poll?.let { poll ->
			val pollEmojis = mapMentions(poll.emojis).toTypedArray()
			val entries = mutableListOf<PollEntry>()

			// A null options list gives a poll with no entries, and votes are copied per option in
			// server order.
			poll.options.orEmpty().forEach {
				entries.add(PollEntry(it.title, it.votesCount))
			}
			MastodonPoll(
				poll.id,
				poll.expiresAt,
				poll.expired,
				poll.multiple,
				poll.votesCount,
				poll.votersCount,
				poll.voted,
				entries.toTypedArray(),
				pollEmojis
			)
		}

		// If this is a re-blog, we recurse!
		status.reblog?.let {
			// The reblogged status is mapped as a full tree first, so its status, tags,
			// attachments and accounts come before this status's own rows. The top row refers to
			// it only by reblog id.
			val (subStatuses, subTags, subAttachments, subAccounts, subFields) = mapStatusTree(it)

			statuses.addAll(subStatuses)
			statusTags.addAll(subTags)
			statusAttachments.addAll(subAttachments)

			accounts.addAll(subAccounts)
			accountFields.addAll(subFields)
		}

		//Tags
		status.tags.orEmpty().forEach {
			// A null history becomes an empty array, so tags are stored even without usage data.
			val history =
				it.history?.map { history -> History(history.day, history.uses, history.accounts) }
					?.toTypedArray() ?: emptyArray()
			statusTags.add(MastodonStatusTag(status.id, it.name, it.url, history))
		}

		//Attachments
		status.mediaAttachments.orEmpty().forEach {
			// Attachments are keyed to this status's id and not to any reblogged status.
			statusAttachments.add(
				StatusAttachment(
					it.id,
					status.id,
					it.type,
					it.url,
					it.previewUrl,
					it.remoteUrl,
					it.textUrl,
					"",
					it.description,
					it.blurhash,
				)
			)
		}

		val emojis = mapMentions(status.emojis).toTypedArray()
		// A null mentions list becomes an empty array.
		val mentions = status.mentions.orEmpty().map { Mention(it.id, it.username, it.acct, it.url) }.toTypedArray()
		// top status
		val statusModel = MastodonStatus(
			status.id,
			status.uri,
			Instant.parse(status.createdAt).atOffset(ZoneOffset.UTC),
			status.account.id,
			status.content,
			status.visibility,
			status.sensitive,
			status.spoilerText,
			mentions,
			emojis,
			status.reblogsCount,
			status.favouritesCount,
			status.repliesCount,
			status.url,
			status.inReplyToId,
			status.inReplyToAccount,
			status.reblog?.id,
			mastodonPoll,
			status.card?.let {
				Card(
					it.url,
					it.title,
					it.description,
					it.type,
					it.authorName,
					it.authorUrl,
					it.providerName,
					it.providerUrl,
					it.html,
					it.width,
					it.height,
					it.image,
					it.embedUrl,
					it.blurhash
				)
			},
			status.language,
			status.text
		)
		// Added after any reblogged statuses, so the returned list ends with the top status.
		statuses.add(statusModel)

		return Quintuple(
			statuses,
			statusTags,
			statusAttachments,
			accounts,
			accountFields
		)
	}

	/**
	 * Each ancestor and descendant is written as a whole tree before the cross-reference row that
	 * ties it to statusId is inserted.
	 */
	suspend fun writeContext(statusId: String, context: ContextMeta, database: MastodonDao) {
		with (context) {
			ancestors.forEach {
				writeStatus(it, database)
				database.insertAncestorRef(StatusXRefAncestors(statusId, it.id))
			}

			descendants.forEach {
				writeStatus(it, database)
				database.insertDescendantRef(StatusXRefDescendants(statusId, it.id))
			}
		}
	}

	//Writes a whole tree of statuses.
	suspend fun writeStatus(status: ServerStatus, database: MastodonDao) {
		// Accounts and fields are inserted before the statuses that reference them by account id,
		// and statuses are inserted before the tags and attachments keyed by status id.
		val (statuses, statusTags, statusAttachments, accounts, fields) = mapStatusTree(status)
		database.insertAccounts(accounts.toTypedArray())
		database.insertAccountFields(fields.toTypedArray())
		database.insertStatuses(statuses.toTypedArray())
		database.insertStatusTags(statusTags.toTypedArray())
		database.insertAttachments(statusAttachments.toTypedArray())
	}

	/**
	 * Statuses are written one at a time in list order, each as its own tree.
	 */
	suspend fun writeStatuses(statuses: List<ServerStatus>, database: MastodonDao) {
		statuses.forEach {
			writeStatus(it, database)
		}
	}

	/**
	 * Despite the name, maps custom emojis. A null array gives an empty list, and a null category
	 * becomes an empty string.
	 */
	fun mapMentions(emojis: Array<ServerEmoji>?): List<Emoji> {
		val mappedEmojis = mutableListOf<Emoji>()
		emojis?.forEach {
			mappedEmojis.add(
				Emoji(
					it.shortcode,
					it.url,
					it.staticUrl,
					it.isVisibleInPicker,
					it.category ?: ""
				)
			)
		}

		return mappedEmojis
	}
}
