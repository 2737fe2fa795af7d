/*
 * Shows subscription plans as selectable cards. Each bound row takes its name, price, renewal
 * text, duration and HTML details from one SubscriptionPlan, and draws itself as selected when
 * that plan equals selectedPlan. Tapping a card replaces selectedPlan and rebinds all rows, so the
 * highlight moves to the tapped card.
 */
package app.subscription.plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan
import com.ixrorel.rabbithole.utilities.SubscriptionCycle
import com.ixrorel.rabbithole.utilities.readableText
import com.ixrorel.rabbithole.utilities.renewDate
import base.BaseAdapter
import base.EpisodeViewHolder
import app.adapter2.ModelDiffCallback
import app.binding.SimpleSubscriptionPlanItemBinding
import media.route.convert.HtmlUtils

/**
 * [BaseAdapter] implementation that contains instance of type [SubscriptionPlan]
 */
class SubscriptionPlanAdapter : BaseAdapter() {

    override fun createState(): DiffUtil.ItemCallback<Any> = ModelDiffCallback(20)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return SimpleSubscriptionPlanItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        val binding = holder.binding as SimpleSubscriptionPlanItemBinding
        // Every item in the differ's list must be a SubscriptionPlan, or this cast throws.
        val item = differ.currentList[position] as SubscriptionPlan

        with(binding) {
            tvPlanName.text = item.packageName

            // Only an autoRenewStatus of 1 counts as renewable. Any other value, 0 or 2 alike,
            // reads as non-renewable.
            tvAutoRenewalStatus.text = if (item.autoRenewStatus == 1) "Renewable" else "Non-Renewable"

            val cycle = SubscriptionCycle.getCycle(item.cycle)
            // One date serves both texts below, whether the plan renews on it or expires on it.
            val renewDate = cycle.renewDate(item.duration)

            val validity =
                if (item.autoRenewStatus == 1) "Subscription will renew on ${renewDate}" else "Your Subscription will be expired on ${renewDate}"

            tvAmount.text = "${item.currency} ${item.amount}"
            tvValidity.text = validity

            // Only a Custom cycle needs the duration to describe its length. The other cycles have
            // fixed text.
            tvDuration.text = if (cycle == SubscriptionCycle.Custom) {
                cycle.readableText(item.duration)
            } else {
                cycle.readableText()
            }

            val text = HtmlUtils.fromHtml(item.details)
            tvDetails.text = text

            // Uses SubscriptionPlan's equals. While selectedPlan is null, no row is drawn as
            // selected.
            val selected = selectedPlan == item

            if (selected) {
                clPlan.setBackgroundResource(R.drawable.bg_subscription_plan_selected)
            } else {
                clPlan.setBackgroundResource(R.drawable.bg_subscription_plan_unselected)
            }

            if (selected) {
                ivCheck.setImageResource(R.drawable.ic_check_box_tick)
            } else {
                ivCheck.setImageResource(R.drawable.ic_check_box_unselected)
            }

            llValidity.setOnClickListener {
            }

            clPlan.setOnClickListener {
                // Stores the choice and binds the rows again, so their backgrounds and check icons
                // show it.
                selectedPlan = item
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Set by the load observer and by taps. Assigning it does not redraw rows by itself, so a
     * caller must notify the adapter afterwards.
     */
    var selectedPlan: SubscriptionPlan? = null
}
