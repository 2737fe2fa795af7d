package app.category

import app.binding.CategoryFragmentBinding
import com.ixrorel.rabbithole.domain.model.CategoryData
import com.ixrorel.rabbithole.presentation.fragments.mobile.categories.CategoryFragment
import com.ixrorel.rabbithole.utilities.Resource
import kotlin.jvm.internal.Lambda

class CategoryStateObserver(val myThisRef: CategoryFragment) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(v0: Any?): Any? {
        val it = v0 as Resource<*>
        // Failure and Success both hide the progress indicator. Failure leaves the submitted lists
        // as they were.
        if (it is Resource.Failure) {
            (myThisRef.viewBinding!! as CategoryFragmentBinding).progressIndicator.hide()
        } else if (it is Resource.Loading) {
            (myThisRef.viewBinding!! as CategoryFragmentBinding).progressIndicator.show()
        } else if (it is Resource.Success) {
            (myThisRef.viewBinding!! as CategoryFragmentBinding).progressIndicator.hide()
            // On success both adapters must already exist and the view must still be bound, or the
            // !! throws.
            val categoryAdapter = myThisRef.categoryAdapter!!
            categoryAdapter.dataStore().submitList((it.data as CategoryData).categories)
            val sectionAdapter = myThisRef.sectionAdapter!!
            sectionAdapter.dataStore().submitList((it.data as CategoryData).sections)
            myThisRef.categoryAdapter!!.notifyDataSetChanged()
            myThisRef.sectionAdapter!!.notifyDataSetChanged()
        }
        return Unit
    }
}
