/*
 * Renders one kind of list row per adapter instance, fixed by the constructor's viewType: menu
 * entries, cast title/value pairs, seasons, categories, channel details, series, payment records,
 * browse cast pairs, and videos in two image layouts. The same viewType is switched on in three
 * places: the diff callback picked by createState, the layout inflated and bound in
 * createViewHolder, and the model cast and field mapping in onBindViewHolder. The three switches
 * must stay in step, because each bind branch casts both the list item and the holder's binding to
 * the types its own branch expects. Items are read from differ.currentList. Most rows route taps
 * through VideoClickListener with a numeric code, this adapter and the bound item, while
 * transaction rows use ClickListener on their binding.
 */
package app.adapter2

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import coil.load
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Cast
import com.ixrorel.rabbithole.domain.model.Category
import com.ixrorel.rabbithole.domain.model.ChannelDetail
import com.ixrorel.rabbithole.domain.model.Menu
import com.ixrorel.rabbithole.domain.model.PaymentHistory
import com.ixrorel.rabbithole.domain.model.Season
import com.ixrorel.rabbithole.domain.model.Series
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.utilities.Constant
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import app.theme.ClickListener
import app.binding.BrowseCastViewHolder
import app.binding.CastViewHolder
import app.binding.CategoryViewHolder
import app.binding.MenuViewHolder
import app.binding.RelativeImageBinding
import app.binding.RelativeThumbBinding
import app.binding.SeeAllItemBinding
import app.binding.TitleRowBinding
import app.binding.TransactionViewHolder
import base.BaseAdapter
import base.EpisodeViewHolder
import app.home.browse.VideoClickListener
import util.resetView

/**
 * viewType is fixed for the adapter's lifetime, so every row in one list shares the same layout
 * and model type; values 0 to 8 pick specific rows, and any other value, negatives included, falls
 * into the else branches, which use the see-all video thumbnail.
 */
class DistributionAdapter(val viewType: Int) : BaseAdapter() {

    /** Called with the tapped item and its row position. */
    var itemClickListener: ((Any, Int) -> Unit)? = null

    /**
     * Maps viewType to a ModelDiffCallback built with a fixed integer argument. Values outside 0
     * to 8 get ModelDiffCallback(28), the same fallback used by the else branches below. For
     * example, viewType 6, the payment history rows, yields ModelDiffCallback(21).
     */
    override fun createState(): DiffUtil.ItemCallback<Any> = when (viewType) {
        0 -> ModelDiffCallback(0)
        1 -> ModelDiffCallback(5)
        2 -> ModelDiffCallback(9)
        3 -> ModelDiffCallback(12)
        4 -> ModelDiffCallback(17)
        5 -> ModelDiffCallback(18)
        6 -> ModelDiffCallback(21)
        7 -> ModelDiffCallback(24)
        8 -> ModelDiffCallback(26)
        else -> ModelDiffCallback(28)
    }

    // Inflates the item layout and binds its required child views, failing on the first missing one.
    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // The when is the return value for branches that end in a binding expression, while the
        // multi-view branches return early from inside their null checks and otherwise fall
        // through to a throw.
        return when (viewType) {
            0 -> {
                val view = layoutInflater.inflate(R.layout.simple_menu_item, parent, false)
                // missingId always holds the id being looked up at that moment, so the single
                // throw after the nested checks names the first child that was absent. If ivIcon
                // is found but tvMenuName is not, missingId is already R.id.tvMenuName when the
                // throw runs.
                var missingId = R.id.ivIcon
                val ivIcon = ViewBindings.findChildViewById<View>(view, R.id.ivIcon) as ShapeableImageView?
                if (ivIcon != null) {
                    missingId = R.id.tvMenuName
                    val tvMenuName = ViewBindings.findChildViewById<View>(view, R.id.tvMenuName) as MaterialTextView?
                    if (tvMenuName != null) {
                        // Casting the inflated root to LinearLayoutCompat throws
                        // ClassCastException if the layout's root element is a different view
                        // type.
                        return MenuViewHolder(view as LinearLayoutCompat, ivIcon, tvMenuName)
                    }
                }
                // getResourceName turns the numeric id into its package:type/entry name, so the
                // exception message shows a readable id name rather than an integer.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> {
                val view = layoutInflater.inflate(R.layout.simple_cast_item, parent, false)
                // Same two-step lookup as the menu row, checking tvTitle first and then tvValue.
                var missingId = R.id.tvTitle
                val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tvTitle) as MaterialTextView?
                if (tvTitle != null) {
                    missingId = R.id.tvValue
                    val tvValue = ViewBindings.findChildViewById<View>(view, R.id.tvValue) as MaterialTextView?
                    if (tvValue != null) {
                        return CastViewHolder(view as LinearLayout, tvTitle, tvValue)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            2 -> {
                val view = layoutInflater.inflate(R.layout.simple_season_dropdown_item, parent, false)
                // With only one required child there is no missingId tracker; a missing tvSeason
                // throws at once with that id.
                val tvSeason = ViewBindings.findChildViewById<View>(view, R.id.tvSeason) as MaterialTextView?
                if (tvSeason == null) {
                    val resourceName = view.resources.getResourceName(R.id.tvSeason)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // As the last expression of the branch, this binding becomes the method's return
                // value.
                TitleRowBinding(view as LinearLayoutCompat, tvSeason)
            }
            3 -> {
                val view = layoutInflater.inflate(R.layout.simple_category_item, parent, false)
                // The image view is checked first, so a layout lacking both children reports
                // ivCategoryImage.
                var missingId = R.id.ivCategoryImage
                val ivCategoryImage = ViewBindings.findChildViewById<View>(view, R.id.ivCategoryImage) as ShapeableImageView?
                if (ivCategoryImage != null) {
                    missingId = R.id.tvCategoryName
                    val tvCategoryName = ViewBindings.findChildViewById<View>(view, R.id.tvCategoryName) as MaterialTextView?
                    if (tvCategoryName != null) {
                        return CategoryViewHolder(view as MaterialCardView, ivCategoryImage, tvCategoryName)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // viewTypes 4 and 5 share SeeAllItemBinding because both bind branches below cast the
            // holder's binding to that type.
            4 -> createImageViewHolder(layoutInflater, parent)
            5 -> createImageViewHolder(layoutInflater, parent)
            6 -> {
                val view = layoutInflater.inflate(R.layout.simple_transaction_history_item, parent, false)
                // Ten children are checked in a fixed order, from btnViewOrHide to
                // tvTransactionId. missingId advances before each lookup, so the throw names the
                // first absent one. If llDetails is missing, the later ids are never looked up.
                var missingId = R.id.btnViewOrHide
                val btnViewOrHide = ViewBindings.findChildViewById<View>(view, R.id.btnViewOrHide) as MaterialButton?
                if (btnViewOrHide != null) {
                    missingId = R.id.llDetails
                    val llDetails = ViewBindings.findChildViewById<View>(view, R.id.llDetails) as LinearLayoutCompat?
                    if (llDetails != null) {
                        missingId = R.id.tvAmount
                        val tvAmount = ViewBindings.findChildViewById<View>(view, R.id.tvAmount) as MaterialTextView?
                        if (tvAmount != null) {
                            missingId = R.id.tvSubscription
                            val tvSubscription = ViewBindings.findChildViewById<View>(view, R.id.tvSubscription) as MaterialTextView?
                            if (tvSubscription != null) {
                                missingId = R.id.tvSubscriptionAmount
                                val tvSubscriptionAmount = ViewBindings.findChildViewById<View>(view, R.id.tvSubscriptionAmount) as MaterialTextView?
                                if (tvSubscriptionAmount != null) {
                                    missingId = R.id.tvSubscriptionId
                                    val tvSubscriptionId = ViewBindings.findChildViewById<View>(view, R.id.tvSubscriptionId) as MaterialTextView?
                                    if (tvSubscriptionId != null) {
                                        missingId = R.id.tvSubscriptionStatus
                                        val tvSubscriptionStatus = ViewBindings.findChildViewById<View>(view, R.id.tvSubscriptionStatus) as MaterialTextView?
                                        if (tvSubscriptionStatus != null) {
                                            missingId = R.id.tvTransDate
                                            val tvTransDate = ViewBindings.findChildViewById<View>(view, R.id.tvTransDate) as MaterialTextView?
                                            if (tvTransDate != null) {
                                                missingId = R.id.tvTransTime
                                                val tvTransTime = ViewBindings.findChildViewById<View>(view, R.id.tvTransTime) as MaterialTextView?
                                                if (tvTransTime != null) {
                                                    missingId = R.id.tvTransactionId
                                                    val tvTransactionId = ViewBindings.findChildViewById<View>(view, R.id.tvTransactionId) as MaterialTextView?
                                                    if (tvTransactionId != null) {
                                                        // Reached only when all ten lookups succeed; the
                                                        // root must be a MaterialCardView, or the cast
                                                        // throws.
                                                        return TransactionViewHolder(
                                                            view as MaterialCardView, btnViewOrHide, llDetails,
                                                            tvAmount, tvSubscription, tvSubscriptionAmount,
                                                            tvSubscriptionId, tvSubscriptionStatus, tvTransDate,
                                                            tvTransTime, tvTransactionId
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            7 -> {
                val view = layoutInflater.inflate(R.layout.simple_browse_cast_item, parent, false)
                var missingId = R.id.tvTitle
                // These lookups cast to plain TextView, unlike the MaterialTextView casts in
                // branch 1, so this layout may use any TextView subclass for both children.
                val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tvTitle) as TextView?
                if (tvTitle != null) {
                    missingId = R.id.tvValue
                    val tvValue = ViewBindings.findChildViewById<View>(view, R.id.tvValue) as TextView?
                    if (tvValue != null) {
                        return BrowseCastViewHolder(view as LinearLayout, tvTitle, tvValue)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            8 -> {
                // Binds only the image child; the root must be a RelativeLayout.
                val view = layoutInflater.inflate(R.layout.simple_browse_related_item, parent, false)
                val ivVideoImage = ViewBindings.findChildViewById<View>(view, R.id.ivVideoImage) as ImageView?
                if (ivVideoImage == null) {
                    val resourceName = view.resources.getResourceName(R.id.ivVideoImage)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                RelativeImageBinding(view as RelativeLayout, ivVideoImage)
            }
            else -> {
                // Catches every viewType not matched above and inflates the see-all layout, whose
                // single required child is ivVideoImage.
                val view = layoutInflater.inflate(R.layout.simple_browse_see_all_item, parent, false)
                val ivVideoImage = ViewBindings.findChildViewById<View>(view, R.id.ivVideoImage) as ImageView?
                if (ivVideoImage == null) {
                    val resourceName = view.resources.getResourceName(R.id.ivVideoImage)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                RelativeThumbBinding(view as RelativeLayout, ivVideoImage)
            }
        }
    }

    /**
     * Both arms of this when call the same inflate, so viewTypes 4 and 5 get identical row views;
     * only onBindViewHolder tells them apart.
     */
    fun createImageViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): SeeAllItemBinding = when (viewType) {
        4 -> SeeAllItemBinding.inflate(layoutInflater, parent)
        else -> SeeAllItemBinding.inflate(layoutInflater, parent)
    }

    /**
     * Each branch casts differ.currentList[position] and holder.binding to the types its viewType
     * expects; a mismatch on either throws instead of binding. Position must be within
     * state.items.
     */
    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // A list item that is not a Menu throws ClassCastException here, before any view
                // is touched.
                val menu = differ.currentList[position] as Menu

                val binding = holder.binding as MenuViewHolder
                binding.tvMenuName.text = menu.name
                // Coil's load extension fetches the image URL into the view asynchronously.
                binding.ivIcon.load(menu.imageUrl)

                // Setting the listener on every bind replaces the one left on a recycled root by
                // an earlier item, so a tap always reports the item now shown.
                binding.root.setOnClickListener(VideoClickListener(1, this, menu))
            }

            1 -> {
                // Cast rows are display only, and no click listener is set.
                val cast = differ.currentList[position] as Cast

                val binding = holder.binding as CastViewHolder
                binding.title.text = cast.title
                binding.value.text = cast.value
            }

            2 -> {
                val season = differ.currentList[position] as Season

                val binding = holder.binding as TitleRowBinding
                // Only the season's name is shown; the whole row carries the click.
                binding.title.text = season.name

                binding.root.setOnClickListener(VideoClickListener(11, this, season))
            }

            3 -> {
                val category = differ.currentList[position] as Category

                val binding = holder.binding as CategoryViewHolder
                binding.tvCategoryName.text = category.name
                // The category image is loaded from category.image, with no empty-string fallback,
                // unlike the series and video branches.
                binding.ivCategoryImage.load(category.image)

                binding.root.setOnClickListener(VideoClickListener(16, this, category))
            }

            4 -> {
                val video = differ.currentList[position] as ChannelDetail

                val binding = holder.binding as SeeAllItemBinding
                // The badge is hidden on every bind, so a recycled row never keeps a badge
                // visible.
                binding.ivBadge.visibility = View.GONE
                binding.ivVideoImage.load(video.poster)

                binding.root.setOnClickListener(VideoClickListener(19, this, video))
            }

            5 -> {
                // Shares SeeAllItemBinding with viewType 4 but expects Series items.
                val video = differ.currentList[position] as Series

                val binding = holder.binding as SeeAllItemBinding
                binding.ivBadge.visibility = View.GONE
                Log.e("DistributionAdapter", "onBindViewHolder: ${video.poster}")
                // An empty poster string shows the bundled placeholder drawable instead of an
                // image request; for example, poster "" loads R.drawable.ic_placeholder.
                if (video.poster.isNotEmpty()) binding.ivVideoImage.load(video.poster)
                else binding.ivVideoImage.load(R.drawable.ic_placeholder)

                binding.root.setOnClickListener(VideoClickListener(20, this, video))
            }

            6 -> {
                val transaction = differ.currentList[position] as PaymentHistory

                val binding = holder.binding as TransactionViewHolder

                // The formatted amount is computed once from currency and amount and then shown in
                // both tvAmount and tvSubscriptionAmount.
                val amount = Constant.readableAmount(transaction.currency, transaction.amount)
                binding.tvSubscriptionId.text = transaction.subscriptionId
                binding.tvAmount.text = amount
                binding.tvSubscription.text = transaction.subscriptionId

                // Transaction id, date and time are shown exactly as stored on the PaymentHistory
                // item, with no reformatting here.
                binding.tvTransactionId.text = transaction.transactionId
                binding.tvSubscriptionAmount.text = amount
                binding.tvTransDate.text = transaction.transactionDate
                binding.tvTransTime.text = transaction.transactionTime

                // Underscores become spaces, and leading and trailing whitespace is then trimmed.
                // For example, "ACTIVE_" becomes "ACTIVE " and then "ACTIVE".
                binding.tvSubscriptionStatus.text =
                    transaction.paymentStatus.replace("_", " ").trim()

                // The listener receives the whole binding with code 12, so it can reach llDetails
                // and the button itself when tapped.
                binding.btnViewOrHide.setOnClickListener(ClickListener(binding, 12))
            }

            7 -> {
                // Same fields as viewType 1, but bound through BrowseCastViewHolder's plain
                // TextViews.
                val cast = differ.currentList[position] as Cast

                val binding = holder.binding as BrowseCastViewHolder
                binding.title.text = cast.title
                binding.value.text = cast.value
            }

            8 -> {
                val video = differ.currentList[position] as Video

                val binding = holder.binding as RelativeImageBinding
                // resetView runs on the recycled root before the new image is requested, so state
                // from the previous item is cleared first.
                binding.root.resetView()

                // The image source falls back in order: video.image, then posterImage2, then the
                // placeholder. An item with image "" and posterImage2 set loads posterImage2.
                if (video.image.isNotEmpty()) binding.image.load(video.image)
                else if (video.posterImage2.isNotEmpty()) binding.image.load(video.posterImage2)
                else binding.image.load(R.drawable.ic_placeholder)

                binding.root.setOnClickListener(VideoClickListener(27, this, video))
            }

            else -> {
                // Same Video cast and image fallback as viewType 8, but written into
                // RelativeThumbBinding's thumb view, with a different click code.
                val video = differ.currentList[position] as Video

                val binding = holder.binding as RelativeThumbBinding
                binding.root.resetView()

                if (video.image.isNotEmpty()) binding.thumb.load(video.image)
                else if (video.posterImage2.isNotEmpty()) binding.thumb.load(video.posterImage2)
                else binding.thumb.load(R.drawable.ic_placeholder)

                // The listener is replaced on each bind, so the tap passes the video now bound to
                // this position.
                binding.root.setOnClickListener(VideoClickListener(2, this, video))
            }
        }
    }

}
