package com.ixrorel.rabbithole.domain.model

/**
 * Base type for the different kinds of home items.
 */
sealed class HomeItem
