/*
 * Shows camera metrics as a bar chart, with one tab row choosing the series (bandwidth, storage or
 * delta storage) and another choosing the period step. The view model's metrics LiveData supplies
 * the data: each emission stops the loading animation, stores the metrics and rebuilds the chart.
 * Each tab selection rebuilds the chart from the stored metrics, and setUpChart returns early
 * until the first emission arrives. Rotation is unlocked while the fragment is attached and forced
 * back to portrait on detach, and the tab rows are hidden in landscape.
 */
package com.lornelix.core.ui.camera_settings.view.metrics

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.lornelix.core.component.EenTabLayout
import com.lornelix.core.component.EenToolbar
import camera.settings.view.metrics.CameraMetricsFragmentArgs
import camera.settings.view.metrics.ChartMarkerView
import camera.settings.view.metrics.DecimalValueFormatter
import camera.settings.view.metrics.TimeAxisValueFormatter
import app.ui.binding.FragmentCameraMetricsBinding
import com.lornelix.core.model.metric.ChartMetrics
import com.lornelix.core.model.metric.Metric
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import com.lornelix.core.ui.camera_settings.view.base.BaseCameraSettingsFragment
import com.lornelix.mobotix.android.R
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.android.material.tabs.TabLayout

class CameraMetricsFragment : BaseCameraSettingsFragment() {
    private var _binding: FragmentCameraMetricsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the null backing field.
     */
    private val binding get() = _binding!!

    private lateinit var settingItem: CameraSettingsItem.MetricsItem
    private lateinit var typeItems: Array<String>
    private lateinit var periodItems: Array<String>
    /**
     * Stays null until the view model's first emission, and setUpChart does nothing while it is
     * null.
     */
    private var chartMetrics: ChartMetrics? = null
    /**
     * Both indices match tab positions in typeItems and periodItems and start at 0, the first
     * entry of each array.
     */
    private var currentChartTypeIndex = 0
    private var currentChartPeriodIndex = 0

    private val args by navArgs<CameraMetricsFragmentArgs>()

    private val toolbarListener = object : EenToolbar.Listener {
        override fun onBackClick() {
            activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onDetach() {
        // Restores the portrait lock that onAttach released, before the fragment leaves its
        // activity.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Unspecified lets the activity follow the device rotation while this fragment is
        // attached.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // ORIENTATION_LANDSCAPE equals Configuration.ORIENTATION_LANDSCAPE (2), so portrait and
        // undefined both keep the tab rows visible.
        if (newConfig.orientation == ORIENTATION_LANDSCAPE)
            binding.segmentHolder.visibility = View.GONE
        else
            binding.segmentHolder.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCameraMetricsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer and the tab listeners capture this local copy of the binding.
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        rootView = binding.root

        // LiveData delivers only once the view lifecycle is started, so the loading animation
        // started further down runs before the first delivery stops it.
        viewModel.getMetrics().observe(viewLifecycleOwner) { metrics ->
            binding.ivMetricsLoading.stopAnimation()
            // Zero alpha hides the loader but keeps its place in the layout.
            binding.ivMetricsLoading.alpha = 0f

            chartMetrics = metrics

            setUpChart()
        }

        // Setting up filters
        typeItems = arrayOf(
            getString(R.string.Bandwidth),
            getString(R.string.Storage),
            getString(R.string.DeltaStorage),
        )
        periodItems = arrayOf(
            "1h",
            "12h",
            "1d",
            "7d",
        )

        // The tabs show the type and period names their positions index.
        typeItems.forEach { binding.typeSegmentControlLayout.addTab(binding.typeSegmentControlLayout.newTab().setText(it)) }
        periodItems.forEach { binding.periodSegmentControlLayout.addTab(binding.periodSegmentControlLayout.newTab().setText(it)) }

        // Throws ClassCastException if the navigation argument is any other CameraSettingsItem
        // type.
        settingItem = args.settingItem as CameraSettingsItem.MetricsItem

        binding.ivMetricsLoading.startAnimation()
        binding.toolbar.listener = toolbarListener
        binding.toolbar.setHeaderText(settingItem.title)

        binding.typeSegmentControlLayout.addOnTabSelectedListener(object : EenTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    currentChartTypeIndex = tab.position
                    setUpChart()
                }
            }
        })
        binding.periodSegmentControlLayout.addOnTabSelectedListener(object : EenTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    currentChartPeriodIndex = tab.position
                    setUpChart()
                }
            }
        })
    }

    // Walks the metrics from newest to oldest, keeping one entry per period step
    private fun applyStep(data: List<Metric>): List<BarEntry> {
        // The step is in hours and matches the period labels: 1h, 12h, 1d = 24 and 7d = 168. Any
        // other index gives 0, which keeps every item whose timestamp is not above the last kept
        // one.
        val step = when (currentChartPeriodIndex) {
            0 -> 1
            1 -> 12
            2 -> 24
            3 -> 168
            else -> 0
        }
        val items = mutableListOf<Metric>()
        val entries = mutableListOf<BarEntry>()

        data.reversed().forEach { item ->
            if (items.isEmpty() || items.last().timestampInHours - step >= item.timestampInHours) {
                items.add(item)
                entries.add(
                    BarEntry(
                        item.timestampInHours.toFloat(),
                        item.value.toFloat(),
                    )
                )
            }
        }

        // Puts the kept entries back in ascending time order, as before the walk, for the x axis.
        return entries.reversed()
    }

    private fun filterChartData(): BarDataSet {
        // Called only from setUpChart, which has already returned if chartMetrics is null.
        val data = chartMetrics!!
        val entries: List<BarEntry>
        val name: String
        val item: BarDataSet

        // Index 2, and any other index outside 0 and 1, shows delta storage.
        when (currentChartTypeIndex) {
            0 -> {
                entries = applyStep(data.cameraBandwidth)
                name = getString(R.string.Bandwidth) + " (Mbps)"
                item = BarDataSet(entries, name)
            }

            1 -> {
                entries = applyStep(data.storage)
                name = getString(R.string.Storage) + " (MB)"
                item = BarDataSet(entries, name)
            }

            else -> {
                entries = applyStep(data.deltaStorage)
                name = getString(R.string.DeltaStorage) + " (MB)"
                item = BarDataSet(entries, name)
            }
        }

        return item
    }

    private fun setUpChart() {
        val binding = binding

        val chartMetrics = chartMetrics
        // Tab taps before the first metrics arrive end here without touching the chart.
        if (chartMetrics == null) return

        val item = filterChartData()

        binding.chart.setBorderColor(ContextCompat.getColor(requireContext(), R.color.dark))

        binding.chart.xAxis.setLabelRotationAngle(45f)
        binding.chart.xAxis.setLabelCount(5)
        binding.chart.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        binding.chart.xAxis.setDrawGridLines(false)
        // TimeAxisValueFormatter formats these x values, which are the hour timestamps set in
        // applyStep.
        binding.chart.xAxis.setValueFormatter(TimeAxisValueFormatter())

        binding.chart.axisRight.setDrawAxisLine(false)
        binding.chart.axisRight.setDrawLabels(false)
        binding.chart.axisLeft.setValueFormatter(DecimalValueFormatter())

        binding.chart.isScaleYEnabled = false
        // The maximum horizontal zoom is half the entry count. For example, 10 entries allow at
        // most 5x zoom, which leaves about two bars across the chart.
        binding.chart.viewPortHandler.setMaximumScaleX(item.entryCount / 2f)

        binding.chart.setDrawBorders(false)
        binding.chart.isDoubleTapToZoomEnabled = false
        binding.chart.isHighlightPerDragEnabled = false
        binding.chart.setFitBars(true)
        binding.chart.description.isEnabled = false

        // All bars in the set use the single primary colour.
        item.setColors(*intArrayOf(ContextCompat.getColor(requireContext(), R.color.primary)))

        // The data set is replaced on every rebuild, not merged with the previous one.
        binding.chart.data = BarData(item)
        (binding.chart.data as BarData).setDrawValues(false)
        binding.chart.marker = ChartMarkerView(context, R.layout.custom_metrics_marker)
        // notifyDataSetChanged makes the chart recompute its ranges from the new BarData.
        binding.chart.invalidate()
        binding.chart.notifyDataSetChanged()

        // The chart is set visible only after data, axes and marker have been applied.
        binding.chart.visibility = View.VISIBLE
    }

    companion object {
        const val TAG = "CameraMetricsFragment"

        const val ORIENTATION_LANDSCAPE = 2
    }

}
