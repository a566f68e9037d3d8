package com.lornelix.core.ui.settings.bridge.view.metrics

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.bridge.metrics.BridgeMetricsViewModel
import app.bridge.metrics.CustomMarker
import app.bridge.metrics.DecimalValueFormatter

import com.lornelix.core.component.EenTabLayout
import com.lornelix.core.component.EenToolbar
import app.ui.binding.BridgeMetricsBinding
import com.lornelix.core.model.VMSError
import com.lornelix.core.model.metric.ChartMetrics
import com.lornelix.core.ui.BindingFragment
import app.util2.CustomState
import com.lornelix.mobotix.android.R
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.android.material.tabs.TabLayout

/**
 * Shows bridge bandwidth or storage metrics as a bar chart. The type tabs pick which series to
 * plot and the period tabs pick the time window. navArgs.type decides whether the type tabs mean
 * Cloud/Measured or Storage/DeltaStorage.
 */
class BridgeMetricsFragment : BindingFragment<BridgeMetricsBinding>(BridgeMetricsBinding::inflate), EenToolbar.Listener {
    enum class MetricType { CloudBandwidth, MeasuredBandwidth, Storage, DeltaStorage }
    /**
     * Period tab positions map as 0 to OneHour (FourHours for MeasuredBandwidth), 1 to
     * TwelveHours, 2 to OneDay and 3 to SevenDays.
     */
    enum class ChartPeriodStep { OneHour, FourHours, TwelveHours, OneDay, SevenDays }

    private val viewModel: BridgeMetricsViewModel by navGraphViewModels(R.id.bridge_settings_nav_graph_new)
    private val navArgs by navArgs<BridgeMetricsFragmentArgs>()
    private lateinit var metricType: MetricType
    private lateinit var chartMetrics: ChartMetrics
    /**
     * OneHour matches period tab 0 and the default Cloud/Storage type.
     */
    private var chartPeriodStep: ChartPeriodStep = ChartPeriodStep.OneHour
    private lateinit var xAxisStartDateTime: String
    private lateinit var xValues: List<String>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Lets this screen rotate while it is attached. onDetach puts the portrait lock back for
        // the rest of the activity.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onDetach() {
        // Restores the portrait lock before super.onDetach so the activity leaves this screen
        // locked again.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // fetch the metrics only if they are not loaded yet or their loading failed
        if (viewModel.bridgeMetrics.value.let { it == null || it is CustomState.Error<*> }) {
            // The view model is scoped to the bridge settings nav graph, so loaded data outlives
            // this view and is not fetched again. A missing UTC offset is treated as 0 seconds.
            viewModel.fetchBridgeMetrics(navArgs.bridge.id, navArgs.bridge.utcOffset ?: 0)
        }

        // Until Success arrives, chartMetrics stays uninitialized and setUpChart only shows the
        // no-data text.
        viewModel.bridgeMetrics.observe(viewLifecycleOwner) {
            handleViewState(it)
        }

        // Set the MetricType and toggle button according to the selected BridgeMetricType
        when (navArgs.type) {
            BridgeMetricType.BANDWIDTH -> {
                metricType = MetricType.CloudBandwidth
                // set the text of the segments in the typeSegmentControlLayout
                typeSegmentControlLayout.getTabAt(0)?.text = getString(R.string.Cloud)
                typeSegmentControlLayout.getTabAt(1)?.text = getString(R.string.Measured)
            }
            BridgeMetricType.STORAGE -> {
                metricType = MetricType.Storage
                // set the text of the segments in the typeSegmentControlLayout
                typeSegmentControlLayout.getTabAt(0)?.text = getString(R.string.Storage)
                typeSegmentControlLayout.getTabAt(1)?.text = getString(R.string.DeltaStorage)
            }
        }

        toolbar.listener = this@BridgeMetricsFragment

        toolbar.setHeaderText(navArgs.name)

        // when selecting a segment in the toggle button switch between the appropriate MetricType and the ChartPeriodStep
        typeSegmentControlLayout.addOnTabSelectedListener(object : EenTabLayout.OnTabSelectedListener {
            override fun onTabSelected(segment: TabLayout.Tab?) {
                when {
                    // MeasuredBandwidth has no one-hour step, so period tab 0 means 1h for Cloud
                    // and 4h for Measured. Switching back from Measured turns FourHours into
                    // OneHour. TwelveHours, OneDay and SevenDays are kept unchanged.
                    segment?.position == 0 && navArgs.type == BridgeMetricType.BANDWIDTH -> {
                        periodSegmentControlLayout.getTabAt(0)?.text = "1h"
                        metricType = MetricType.CloudBandwidth
                        if (chartPeriodStep == ChartPeriodStep.FourHours) {
                            chartPeriodStep = ChartPeriodStep.OneHour
                        }
                    }
                    // Entering Measured relabels tab 0 as "4h" and moves a OneHour step to
                    // FourHours. Other steps stay as they are.
                    segment?.position == 1 && navArgs.type == BridgeMetricType.BANDWIDTH -> {
                        periodSegmentControlLayout.getTabAt(0)?.text = "4h"
                        metricType = MetricType.MeasuredBandwidth
                        if (chartPeriodStep == ChartPeriodStep.OneHour) {
                            chartPeriodStep = ChartPeriodStep.FourHours
                        }
                    }
                    // Storage types keep the current period step unchanged.
                    segment?.position == 0 && navArgs.type == BridgeMetricType.STORAGE -> {
                        metricType = MetricType.Storage
                    }
                    segment?.position == 1 && navArgs.type == BridgeMetricType.STORAGE -> {
                        metricType = MetricType.DeltaStorage
                    }
                }
                // Redraws on every type change. This also runs before data arrives and is handled
                // by the isInitialized check in setUpChart.
                setUpChart()
            }
        })

        // when selecting a segment in the toggle button switch ChartPeriodStep
        periodSegmentControlLayout.addOnTabSelectedListener(object : EenTabLayout.OnTabSelectedListener {
            override fun onTabSelected(segment: TabLayout.Tab?) {
                when (segment?.position) {
                    0 -> {
                        // Tab 0 stands for whichever short step the current type supports.
                        chartPeriodStep = if (metricType == MetricType.MeasuredBandwidth) {
                            ChartPeriodStep.FourHours
                        } else ChartPeriodStep.OneHour
                    }
                    1 -> chartPeriodStep = ChartPeriodStep.TwelveHours
                    2 -> chartPeriodStep = ChartPeriodStep.OneDay
                    3 -> chartPeriodStep = ChartPeriodStep.SevenDays
                }
                setUpChart()
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) = with(binding) {
        super.onConfigurationChanged(newConfig)
        // if landscape, remove the SegmentControlLayout to free up vertical space when landscape
        periodSegmentControlLayout.visibility = if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) View.VISIBLE else View.GONE
        typeSegmentControlLayout.visibility = if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) View.VISIBLE else View.GONE
    }

    // Hide or populate/show views based on the ViewState LiveData
    private fun handleViewState(bridgeMetrics: CustomState<Pair<String, ChartMetrics>, Throwable>) = with(binding) {
        // Hidden first so that only Loading leaves the progress bar visible.
        progressBar.hide()
        when (bridgeMetrics) {
            is CustomState.Success<*> -> {
                // The pair's first value is the start date-time that every series is filtered
                // from. The second value holds all the metric series.
                @Suppress("UNCHECKED_CAST")
                val data = bridgeMetrics.data as Pair<String, ChartMetrics>
                xAxisStartDateTime = data.first
                chartMetrics = data.second
                setUpChart()
            }
            is CustomState.Error<*> -> {
                // Only a VMSError carries a user-facing message. Any other error shows the generic
                // internal-error text.
                val error = bridgeMetrics.error
                Toast.makeText(
                    context,
                    if (error is VMSError) error.generalMessage else getString(R.string.InternalError),
                    Toast.LENGTH_SHORT
                ).show()
            }
            is CustomState.Loading -> {
                progressBar.show()
            }
        }
    }

    private fun createChartDataSets(): List<IBarDataSet> = with(binding) {
        // Depending on the metricType, set the according BarEntryList with its label
        val metricsList: MutableList<IBarDataSet>
        // Every branch assigns both metricsList and xValues. xValues always comes from the first
        // series' filtered list, so a second series is labelled with those same x labels.
        when (metricType) {
            MetricType.CloudBandwidth -> {
                // Calculate barEntryList1 for Background/On-Demand bandwidth data.
                // Filter the chartMetrics.bandwidthBackgroundAndOnDemand list based
                // on xAxisStartDateTime and the specified ChartPeriodStep
                val backgroundFilteredList = viewModel.filterMetricData(chartMetrics.bandwidthBackgroundAndOnDemand, xAxisStartDateTime, chartPeriodStep)
                // Create a barEntryList1, a list of BarEntry objects from the filtered data
                val barEntryList1 = viewModel.createBarEntryList(backgroundFilteredList)

                // Calculate barEntryList2 for Realtime bandwidth data.
                // Filter the chartMetrics.bandwidthRealtime list based
                // on xAxisStartDateTime and the specified ChartPeriodStep
                val realtimeFilteredList = viewModel.filterMetricData(chartMetrics.bandwidthRealtime, xAxisStartDateTime, chartPeriodStep)
                // Create a barEntryList2, a list of BarEntry objects from the filtered data
                val barEntryList2 = viewModel.createBarEntryList(realtimeFilteredList)

                // Store the xValues used to display on the X axis of the chart and Marker view
                xValues = viewModel.generateChartXValues(backgroundFilteredList, navArgs.bridge.utcOffset ?: 0)

                // Place each barDataSet correctly into the metricsList list
                metricsList = mutableListOf(
                    BarDataSet(barEntryList1, "${getString(R.string.BackgroundOn_Demand)} (Mbps)"),
                    BarDataSet(barEntryList2, "${getString(R.string.Realtime)} (Mbps)")
                )
            }
            MetricType.MeasuredBandwidth -> {
                // Calculate barEntryList for measured bandwidth data.
                // Filter the chartMetrics.measuredBandwidth list based
                // on xAxisStartDateTime and the specified ChartPeriodStep
                val measuredFilteredList = viewModel.filterMetricData(chartMetrics.measuredBandwidth, xAxisStartDateTime, chartPeriodStep)
                // Create a barEntryList, a list of BarEntry objects from the filtered data
                val barEntryList = viewModel.createBarEntryList(measuredFilteredList)

                // Store the xValues used to display on the X axis of the chart and Marker view
                xValues = viewModel.generateChartXValues(measuredFilteredList, navArgs.bridge.utcOffset ?: 0)

                // Place the barDataSet correctly into the metricsList list
                metricsList = mutableListOf(
                    BarDataSet(barEntryList, "${getString(R.string.MeasuredBandwidth)} (Mbps)")
                )
            }
            MetricType.Storage -> {
                // Calculate barEntryList1 for available storage data.
                // Filter the chartMetrics.availableStorage list based
                // on xAxisStartDateTime and the specified ChartPeriodStep
                val availableFilteredList = viewModel.filterMetricData(chartMetrics.availableStorage, xAxisStartDateTime, chartPeriodStep)
                // Create a barEntryList1, a list of BarEntry objects from the filtered data
                val barEntryList1 = viewModel.createBarEntryList(availableFilteredList)

                // Calculate barEntryList2 for used storage data.
                // Filter the chartMetrics.storageUsed list based
                // on xAxisStartDateTime and the specified ChartPeriodStep
                val usedFilteredList = viewModel.filterMetricData(chartMetrics.storageUsed, xAxisStartDateTime, chartPeriodStep)
                // Create a barEntryList2, a list of BarEntry objects from the filtered data
                val barEntryList2 = viewModel.createBarEntryList(usedFilteredList)

                // Store the xValues used to display on the X axis of the chart and Marker view
                xValues = viewModel.generateChartXValues(availableFilteredList, navArgs.bridge.utcOffset ?: 0)

                // Place each barDataSet correctly into the metricsList list
                metricsList = mutableListOf(
                    BarDataSet(barEntryList1, "${getString(R.string.StorageAvailable)} (GB)"),
                    BarDataSet(barEntryList2, "${getString(R.string.Used)} (GB)")
                )
            }
            MetricType.DeltaStorage -> {
                // Calculate barEntryList for delta storage data.
                // Filter the chartMetrics.bridgeDeltaStorage list based
                // on xAxisStartDateTime and the specified ChartPeriodStep
                val deltaFilteredList = viewModel.filterMetricData(chartMetrics.bridgeDeltaStorage, xAxisStartDateTime, chartPeriodStep)
                // Create a barEntryList, a list of BarEntry objects from the filtered data
                val barEntryList = viewModel.createBarEntryList(deltaFilteredList)

                // Store the xValues used to display on the X axis of the chart and Marker view
                xValues = viewModel.generateChartXValues(deltaFilteredList, navArgs.bridge.utcOffset ?: 0)

                // Place the barDataSet correctly into the metricsList list
                metricsList = mutableListOf(
                    BarDataSet(barEntryList, "${getString(R.string.DeltaStorage)} (MB)")
                )
            }
        }
        // Each branch yields one or two data sets. setUpChart relies on that count when choosing
        // colors.
        metricsList
    }

    // populate the chart
    private fun setUpChart() = with(binding) {
        // if there are no metrics data, place no data view
        chart.setNoDataText(getString(R.string.NoBridgeMetricsInformationAvailable))

        // Set highlighted = null since not highlight an entry upon updating data source.
        chart.highlightValue(null)

        // setUpChart is reachable from the tab listeners before the first Success, and reading the
        // lateinit there would throw.
        if (!::chartMetrics.isInitialized) {
            // Show the chart with its no data text
            chart.visibility = View.VISIBLE
            return@with
        }

        // populate bar data sets list
        val metricsList = createChartDataSets()

        if (metricsList.isNotEmpty()) {
            // create bar data
            chart.data = BarData(metricsList)
            // Turns off value text on top of each bar. Exact values appear in the marker instead.
            chart.barData.setDrawValues(false)

            val customMarkerView = CustomMarker(
                context,
                R.layout.custom_bridge_metrics_marker,
            ).apply {
                // The marker gets the same labels, data, type and step as the axis, so its popup
                // text matches the tapped bar.
                setXValues(this@BridgeMetricsFragment.xValues)
                setBarData(chart.data)
                setMetricType(this@BridgeMetricsFragment.metricType)
                setChartPeriodStep(this@BridgeMetricsFragment.chartPeriodStep)
            }

            // Set the custom marker view
            chart.marker = customMarkerView

            // Set the border color
            chart.setBorderColor(ContextCompat.getColor(requireContext(), R.color.dark))

            // Set the X axis
            chart.xAxis.apply {
                // Negative angle slants the date-time labels so neighbouring labels do not
                // overlap.
                labelRotationAngle = -45f // Rotate the labels on x axis by 45 degrees
                setLabelCount(5) // Set the number of labels to display
                setPosition(XAxis.XAxisPosition.BOTTOM) // Set the X-axis position to the bottom
                setDrawGridLines(false) // Hide the grid lines on the x axis
                // Granularity 1 keeps labels on whole indices, which IndexAxisValueFormatter maps
                // to entries of xValues.
                granularity = 1f
                valueFormatter = IndexAxisValueFormatter(xValues)
            }

            chart.axisRight.apply {
                setDrawGridLines(false) // Remove horizontal grid lines
                setDrawAxisLine(false) // Remove the line on the right side of the chart
                setDrawLabels(false) // Remove the labels on the right side of the chart
            }

            chart.axisLeft.apply {
                valueFormatter = DecimalValueFormatter() // Format the values on the left axis
                // Delta storage can go below zero, so only the other types pin the axis at 0. The
                // reset is needed because the same axis object is reused when switching types.
                if (metricType != MetricType.DeltaStorage) axisMinimum = 0f else resetAxisMinimum()
            }

            chart.apply {
                setDrawBorders(false)
                // Zooming and drag highlighting are off, so a tap is the only way to open the
                // marker.
                isDoubleTapToZoomEnabled = false
                isHighlightPerDragEnabled = false
                // Pads the x range by half a bar so the first and last bars are not clipped.
                setFitBars(true)
                legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
                legend.yOffset = 5f
                description.apply {
                    isEnabled = false
                }
            }

            // Set the bar colors
            if (metricsList.size == 2) {
                (metricsList[0] as BarDataSet).setColors(ContextCompat.getColor(requireContext(), R.color.dark))
                (metricsList[1] as BarDataSet).setColors(ContextCompat.getColor(requireContext(), R.color.primary))
            } else (metricsList[0] as BarDataSet).setColors(ContextCompat.getColor(requireContext(), R.color.primary))
        }
        chart.invalidate()
        chart.notifyDataSetChanged()
        // Shown even without data so the no-data text becomes visible.
        chart.visibility = View.VISIBLE
    }

    override fun onBackClick() {
        findNavController().navigateUp()
    }
}
