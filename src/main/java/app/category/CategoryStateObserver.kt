/*
 * Reacts to each Resource emitted for the category screen by toggling the fragment's progress
 * indicator. On success it feeds the loaded categories and sections into the two adapters'
 * differs. The fragment's binding and both adapters must be non-null when a value arrives, or the
 * !! calls throw.
 */
package app.category

import app.binding.FragmentCategoryBinding
import com.ixrorel.rabbithole.domain.model.CategoryData
import com.ixrorel.rabbithole.presentation.fragments.mobile.categories.CategoryFragment
import com.ixrorel.rabbithole.utilities.Resource
import kotlin.jvm.internal.Lambda

class CategoryStateObserver(val myThisRef: CategoryFragment) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(v0: Any?): Any? {
        val it = v0 as Resource<*>
        if (it is Resource.Failure) {
            myThisRef.binding!!.progressIndicator.hide()
        } else if (it is Resource.Loading) {
            myThisRef.binding!!.progressIndicator.show()
        } else if (it is Resource.Success) {
            myThisRef.binding!!.progressIndicator.hide()
            val categoryAdapter = myThisRef.categoryAdapter!!
            categoryAdapter.differ.submitList((it.data as CategoryData).categories)
            val sectionAdapter = myThisRef.sectionAdapter!!
            sectionAdapter.differ.submitList((it.data as CategoryData).sections)
            // These calls force every visible row to rebind, on top of whatever updates the
            // differs dispatch.
            myThisRef.categoryAdapter!!.notifyDataSetChanged()
            myThisRef.sectionAdapter!!.notifyDataSetChanged()
        }
        return Unit
    }
}
