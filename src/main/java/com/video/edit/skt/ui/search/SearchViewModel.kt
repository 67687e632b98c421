/*
 * Holds the latest search term so that observers receive each change.
 */
package com.video.edit.skt.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SearchViewModel : ViewModel() {
    val startSearch = MutableLiveData<String>()

}
