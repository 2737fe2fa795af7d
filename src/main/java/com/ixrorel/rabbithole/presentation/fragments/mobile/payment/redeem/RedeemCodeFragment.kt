/*
 * Shows the redeem-code screen, whose only wired behavior is the redeem button's click handler.
 * The content id and type come lazily from the navigation arguments, and the fragment-scoped view
 * model is created on first access. bindView builds the binding from the already inflated view.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.redeem

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.channeldetail.HiltBaseFragment
import app.theme.ClickListener
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.databinding.FragmentRedeemCodeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RedeemCodeFragment :
    HiltBaseFragment<FragmentRedeemCodeBinding>(R.layout.fragment_redeem_code, 41) {
    /**
     * Holds the navigation arguments rather than a view model, so contentId and contentType must
     * only be read once the fragment has its arguments.
     */
    val paymentViewModel by navArgs<RedeemCodeFragmentArgs>()

    val contentId by lazy { paymentViewModel.contentId }

    val contentType by lazy { paymentViewModel.type }
    val viewModel by viewModels<RedeemCodeViewModel>()

    override fun bindView(view: View): FragmentRedeemCodeBinding =
        FragmentRedeemCodeBinding.bind(view)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checks the code (16 characters) and redeems it (ClickListener kind 9).
        binding.btnRedeem.setOnClickListener(ClickListener(this, 9))
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
