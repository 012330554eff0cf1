/*
 * Provides a project-level alias for the support ViewPager's page-change callbacks and adds no
 * methods of its own.
 */
package app.cydero;

import android.support.v4.view.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
