/*
 * Shows academy progress steps as a horizontal row. The constructor sets up the given RecyclerView
 * once, and each setProgress call replaces the whole item list and redraws every cell.
 */
package com.torbevik.ui.academy.base

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.generated.AcademyProgressItem
import com.torbevik.ui.widget.celladapter.CellAdapter

class AcademyProgressHelper(val context: Context, recyclerView: RecyclerView) {
    private val adapter = CellAdapter().apply {
        registerCell(AcademyProgressItem::class.java, AcademyProgressCell::class.java)
    }

    init {
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recyclerView.adapter = adapter
        // With nested scrolling off, the row does not pass its scroll gestures on to a scrolling
        // parent.
        recyclerView.isNestedScrollingEnabled = false
    }

    fun setProgress(academyProgress: List<AcademyProgressItem>) {
        adapter.setItems(academyProgress)
        adapter.notifyDataSetChanged()
    }
}
