/*
 * Lists the user's payment history. It observes the repository's payment history from the
 * activity-scoped view model. Each time the view is built it creates a new adapter for the
 * transaction list, and it drops that adapter when the view is destroyed.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.profile.transactions

import app.adapter2.DistributionAdapter
import app.adapter2.ObserverFunctionAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMyTransactionsBinding
import base.PagedListFragment
import app.theme.ClickListener
import paymenthistory.TransactionHistoryCallback

@AndroidEntryPoint
class MyTransactionsFragment : PagedListFragment<FragmentMyTransactionsBinding>(R.layout.fragment_my_transactions) {
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null outside that window.
     */
    var adapter: DistributionAdapter? = null

    override fun bindView(view: View): FragmentMyTransactionsBinding =
        FragmentMyTransactionsBinding.bind(view)

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the adapter of a destroyed list alive.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This observer is registered before the adapter exists. That is fine because LiveData
        // only delivers once the view lifecycle is started, which comes after onViewCreated
        // returns.
        mainViewModel.repository.paymentHistory.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(29, TransactionHistoryCallback(this))
        )
        adapter = DistributionAdapter(6)
        binding.rvTransactionList.adapter = adapter
        binding.btnSubscribeNow.setOnClickListener(ClickListener(this, 11))
    }
}
