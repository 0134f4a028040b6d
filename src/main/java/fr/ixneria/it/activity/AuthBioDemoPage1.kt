/*
 * Builds the tutorial's four pages from one inflated layout and serves those same View objects to
 * a ViewPager through an inline PagerAdapter. Page changes go to DemoPageChangeListener, which
 * also gets the disabled button, and the dots indicator follows the pager. Both forward buttons
 * share DemoPageNavigationListener action 0, and both back buttons share action 1.
 */
package fr.ixneria.it.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.auth.AbstractBiometricActivity
import app.auth.DemoPageChangeListener
import app.auth.DemoPageNavigationListener
import fr.ixneria.it.activity.databinding.AuthBiometDemoPage0Binding

/**
 * Tutorial of the biometric login, four pages: back leaves it from the first page, and next on the
 * last page asks for the fingerprint in setup mode (a success opens AuthBioDemoPage3).
 */
class AuthBioDemoPage1 : AbstractBiometricActivity() {

    lateinit var binding: AuthBiometDemoPage0Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        setUpLayout(R.layout.auth_biomet_demo_page0, savedInstanceState)
        // Inflated into main_content, which must exist in the layout set by setUpLayout, so these
        // two lines must stay in this order.
        binding = AuthBiometDemoPage0Binding.inflate(layoutInflater, findViewById(R.id.main_content), true)
        val pages = listOf<View>(binding.pageOne, binding.pageTwo, binding.pageThree, binding.pageFoor)
        // The pages leave the layout before the pager takes them (not while the layout measures).
        pages.forEach { (it.parent as ViewGroup?)?.removeView(it) }
        binding.pager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size

            // instantiateItem returns the page View itself as its key, so an identity check is the
            // right match.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = pages[position]
                (page.parent as ViewGroup?)?.removeView(page)
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                // pages keeps owning the View, so the same instance comes back on the next
                // instantiateItem.
                container.removeView(item as View)
            }
        }
        binding.pager.addOnPageChangeListener(DemoPageChangeListener(this, binding.disabledMaterialButton))
        binding.dotsIndicator.setViewPager(binding.pager)
        binding.didacticielSuivant.setOnClickListener(DemoPageNavigationListener(this, 0))
        binding.disabledMaterialButton.setOnClickListener(DemoPageNavigationListener(this, 0))
        binding.didacticielRetour.setOnClickListener(DemoPageNavigationListener(this, 1))
        binding.glutenDemoRetour.setOnClickListener(DemoPageNavigationListener(this, 1))
    }
}
