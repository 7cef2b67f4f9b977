package com.example.sketchpro.ui.fragment.language.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.sketchpro.databinding.ItemViewLanguageBinding
import com.example.sketchpro.ui.fragment.language.languagemodel.LanguageModel
import java.util.Locale

class LanguageAdapter(
    private val getLanguageCode: (String) -> Unit
) : ListAdapter<LanguageModel, LanguageAdapter.LanguageViewHolder>(LanguageDiffCallback()), Filterable {
    
    // Code of the currently selected language
    private var selectedLanguageCode: String = "en"
    // Callback invoked with whether the filtered list is empty
    var onFilterResult: ((Boolean) -> Unit)? = null
    
    // Holds the list of all languages
    private var fullList: List<LanguageModel> = emptyList()
    
    // ViewHolder class for the language item
    inner class LanguageViewHolder(
        //The view binding object for the item
        private val binding: ItemViewLanguageBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        
        fun bind(
            languageModel: LanguageModel,
            position: Int
        ) {
            // Set image, current language name, and translated language name
            binding.icLanguage.setImageResource(languageModel.languageImage)
            binding.txvCurrentLanguageName.text = languageModel.languageName
            binding.txvLanguageTranslated.text = languageModel.languageTranslatedName
            // Check state comes from selectedLanguageCode at bind time, so any rebound row
            // reflects the current selection.
            binding.languageRadioButton.isChecked = languageModel.languageCode == selectedLanguageCode
            
            // Set click listener for the item to select the language
            binding.itemViewLanguage.setOnClickListener {
                // Tapping the already selected row does nothing, so getLanguageCode fires only
                // when the language changes.
                if (selectedLanguageCode != languageModel.languageCode) {
                    // The old code is kept so its row can be found and unchecked after
                    // selectedLanguageCode changes.
                    val prevSelectedLanguageCode = selectedLanguageCode
                    selectedLanguageCode = languageModel.languageCode
                    
                    val previousIndex = currentList.indexOfFirst {
                        it.languageCode == prevSelectedLanguageCode
                    }
                    // Only the old and new rows are redrawn, not the whole list.
                    notifyItemChanged(previousIndex)
                    notifyItemChanged(adapterPosition)
                    getLanguageCode(languageModel.languageCode)
                }
            }
        }
    }
    
    // Update the selected language code and notify the adapter
    fun setSelectedLanguage(languageCode: String) {
        selectedLanguageCode = languageCode
        // All rows are rebound since any visible row may need its check mark updated.
        notifyDataSetChanged()
    }
    
    // Set the full list of languages and submit the list to the adapter
    fun setLanguageList(languageList: List<LanguageModel>) {
        // fullList keeps the unfiltered source, so each query filters all languages rather than
        // the previous result.
        fullList = languageList
        submitList(languageList)
    }
    
    // Create new ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ItemViewLanguageBinding.inflate(
            // LayoutInflater for inflating the view
            LayoutInflater.from(parent.context),
            // Parent ViewGroup
            parent,
            // Don't attach the view to the parent immediately
            false
        )
        return LanguageViewHolder(binding)
    }
    
    // Bind data to the ViewHolder at the specified position
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        // Get the item at the current position
        val item = getItem(position)
        holder.bind(item, position)
    }
    
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Query and names are lowercased with the same locale so matching ignores case,
                // e.g. "fr" matches "French".
                val query = constraint?.toString()?.lowercase(Locale.getDefault())
                val filteredList = if (query.isNullOrEmpty()) {
                    fullList
                } else {
                    fullList.filter {
                        // Only languageName is searched, not the translated name or code.
                        it.languageName.lowercase(Locale.getDefault()).contains(query)
                    }
                }
                return FilterResults().apply { values = filteredList }
            }
            
            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                val filtered = results?.values as? List<LanguageModel> ?: emptyList()
                submitList(filtered)
                // Passes true when no language matched the query.
                onFilterResult?.invoke(filtered.isEmpty())
            }
        }
    }
    
    // DiffCallback to calculate differences between items
    private class LanguageDiffCallback : DiffUtil.ItemCallback<LanguageModel>() {
        // Check if items are the same by their language code
        override fun areItemsTheSame(oldItem: LanguageModel, newItem: LanguageModel): Boolean {
            // The language code is the identity, so a row whose text changes is updated in place,
            // not replaced.
            return oldItem.languageCode == newItem.languageCode
        }
        
        // Check if contents are the same
        override fun areContentsTheSame(oldItem: LanguageModel, newItem: LanguageModel): Boolean {
            return oldItem == newItem
        }
    }
}
