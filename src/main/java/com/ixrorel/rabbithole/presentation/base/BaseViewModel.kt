package com.ixrorel.rabbithole.presentation.base

import androidx.lifecycle.ViewModel

/**
 * The common base of the screens' view models.
 */
abstract class BaseViewModel : ViewModel()
