package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.redeem

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import base.PagedListFragment
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.databinding.FragmentRedeemCodeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RedeemCodeFragment :
    PagedListFragment<FragmentRedeemCodeBinding>(R.layout.fragment_redeem_code) {
    private val paymentViewModel by navArgs<RedeemCodeFragmentArgs>()

    private val packageId by lazy { paymentViewModel.packageId }

    private val paymentMethodId by lazy { paymentViewModel.paymentMethodId }
    private val viewModel by viewModels<RedeemCodeViewModel>()

    override fun bind(view: View): FragmentRedeemCodeBinding =
        FragmentRedeemCodeBinding.bind(view)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnRedeem.setOnClickListener {
            viewModel.redeemCode(
                binding.etRedeemCode.text.toString(),
                packageId,
                paymentMethodId
            )
        }
    }
}
