/*
 * One adapter serves three selection lists, and the type fixed at construction steers every step:
 * which diff callback createState builds, which layout createViewHolder inflates, and which bind
 * routine onBindViewHolder runs. Each bind reads its item from differ.currentList and compares it
 * with selectedItem to draw a stroke or radio state. It then attaches a ClickListener carrying
 * this adapter and the item. selectedItem must hold the matching kind of value, or the casts in
 * the bind routines fail: a category id String for type 0, a Resolution for type 1, and a
 * PaymentMethod otherwise.
 */
package app.category

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import androidx.viewbinding.ViewBinding
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Category
import com.ixrorel.rabbithole.domain.model.PaymentMethod
import com.ixrorel.rabbithole.domain.model.Resolution
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import app.binding.PaymentMethodItemBinding
import app.binding.SimpleCategoryCheckItemBinding
import app.binding.TextRowBinding
import app.adapter2.ModelDiffCallback
import app.click.ClickListener
import androidx.recyclerview.widget.DiffUtil
import base.BaseAdapter
import base.EpisodeViewHolder

// type 0 lists categories, 1 resolutions, anything else payment methods
class SelectionAdapter(val type: Int) : BaseAdapter() {
    /**
     * Each bind routine compares rows against this value by equality. Assigning it is a plain
     * field write, so rows already on screen keep their old look until they are rebound.
     */
    var selectedItem: Any? = null

    /** Called with the tapped row and its item. */
    var onItemClick: ((View, Any) -> Any?)? = null

    /**
     * The no-argument form always builds a category (type 0) adapter.
     */
    constructor() : this(0) {
        // no category id matches "-1", so nothing starts selected
        selectedItem = "-1"
    }

    /**
     * The differ compares items with the callback chosen here, so it has to suit the item class
     * that this type lists.
     */
    override fun createState(): DiffUtil.ItemCallback<Any> {
        return when (type) {
            0 -> ModelDiffCallback(4)
            1 -> ModelDiffCallback(8)
            else -> ModelDiffCallback(19)
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewBinding {
        return when (type) {
            0 -> {
                val root =
                    layoutInflater.inflate(R.layout.simple_category_check_item, parent, false)
                val cardView = root as MaterialCardView
                // missingId follows the lookup in progress, so the exception names the first
                // required child the layout lacks. For example, if ivCategory is found but
                // tvCategory is not, the message names tvCategory.
                var missingId = R.id.ivCategory
                val imgIcon: ShapeableImageView? = root.findViewById(R.id.ivCategory)
                if (imgIcon != null) {
                    missingId = R.id.tvCategory
                    val txtName: MaterialTextView? = root.findViewById(R.id.tvCategory)
                    if (txtName != null) {
                        // The card is passed twice: once as the binding root and once as the card
                        // field whose stroke bindViewHolder0 sets.
                        return SimpleCategoryCheckItemBinding(cardView, cardView, imgIcon, txtName)
                    }
                }
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            1 -> {
                val root =
                    layoutInflater.inflate(R.layout.simple_resolution_item, parent, false)
                val txtTitle: MaterialTextView? = root.findViewById(R.id.tvResolution)
                if (txtTitle == null) {
                    val resourceName = root.resources.getResourceName(R.id.tvResolution)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                TextRowBinding(root as LinearLayoutCompat, txtTitle)
            }

            else -> {
                val root =
                    layoutInflater.inflate(R.layout.simple_payment_method_item, parent, false)
                // Missing views are tracked the same way as for type 0, checked in order: image,
                // radio, then title.
                var missingId = R.id.ivPaymentMethod
                val ivPaymentMethod: ShapeableImageView? = root.findViewById(R.id.ivPaymentMethod)
                if (ivPaymentMethod != null) {
                    missingId = R.id.ivRadioButton
                    val ivRadioButton: ShapeableImageView? = root.findViewById(R.id.ivRadioButton)
                    if (ivRadioButton != null) {
                        missingId = R.id.tvPaymentMethod
                        val txtTitle: MaterialTextView? = root.findViewById(R.id.tvPaymentMethod)
                        if (txtTitle != null) {
                            return PaymentMethodItemBinding(
                                root as ConstraintLayout,
                                ivPaymentMethod,
                                ivRadioButton,
                                txtTitle
                            )
                        }
                    }
                }
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        when (type) {
            0 -> bindViewHolder0(holder, position)
            1 -> bindViewHolder1(holder, position)
            else -> bindViewHolder2(holder, position)
        }
    }

    private fun bindViewHolder0(holder: EpisodeViewHolder, position: Int) {
        val item = differ.currentList[position] as Category
        val binder = holder.binding as SimpleCategoryCheckItemBinding
        binder.text.text = item.name
        binder.image.load(item.image)
        // The category id is compared with selectedItem as a String. The selected row gets a
        // stroke width of 2 pixels and every other row gets 0.
        val isSelected = item.id == (selectedItem as String?)
        if (isSelected) binder.card.strokeWidth = 2
        else binder.card.strokeWidth = 0
        binder.card.setOnClickListener(ClickListener(7, this, item))
    }

    private fun bindViewHolder1(holder: EpisodeViewHolder, position: Int) {
        val item = differ.currentList[position] as Resolution
        val binder = holder.binding as TextRowBinding
        // Only the left drawable is set: a checked radio icon for the selected resolution and an
        // unchecked one otherwise. The three zeros leave top, right and bottom empty.
        binder.title.setCompoundDrawablesWithIntrinsicBounds(
            if ((selectedItem as Resolution?) == item) R.drawable.ic_baseline_radio_button_checked
            else R.drawable.ic_baseline_radio_button_unchecked,
            0,
            0,
            0
        )
        val name = item.name
        binder.title.text = name
        binder.root.setOnClickListener(ClickListener(10, this, item))
    }

    private fun bindViewHolder2(holder: EpisodeViewHolder, position: Int) {
        val item = differ.currentList[position] as PaymentMethod
        val binder = holder.binding as PaymentMethodItemBinding
        val context = binder.root.context
        binder.text.text = item.methodName
        // Night mode is read from the row's own context on every bind, so the logo follows the
        // current uiMode. For example, UI_MODE_NIGHT_YES picks imageUrlDark.
        val isDarkMode = (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val imageUrl = if (isDarkMode) item.imageUrlDark else item.imageUrlLight
        binder.image.load(imageUrl)
        // Equality with the selected PaymentMethod chooses the filled radio box.
        val isSelected = (selectedItem as PaymentMethod?) == item
        if (isSelected) {
            binder.radio.setImageResource(R.drawable.ic_radio_box_filled)
        } else {
            binder.radio.setImageResource(R.drawable.ic_radio_box)
        }
        binder.root.setOnClickListener(ClickListener(21, this, item))
    }
}
