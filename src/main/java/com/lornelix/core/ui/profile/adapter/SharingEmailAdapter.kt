/*
 * Lists e-mail addresses as text rows, one address per row as its header. setEmails replaces the
 * whole list at once.
 */
package com.lornelix.core.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.profile.holder.ProfileItemHolder
import app.ui.binding.TextRowItemBinding

/** The e-mail addresses a camera is shared with, one row each. */
class SharingEmailAdapter : RecyclerView.Adapter<ProfileItemHolder>() {

    private var emails: List<String> = emptyList()

    fun setEmails(emails: List<String>) {
        this.emails = emails
        // A full refresh: the new list is not diffed against the old one, and an empty list clears
        // every row.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = emails.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileItemHolder =
        ProfileItemHolder(TextRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProfileItemHolder, position: Int) {
        holder.binding.textRow.setHeader(emails[position])
    }
}
