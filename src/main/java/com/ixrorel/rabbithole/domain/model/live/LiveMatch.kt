/*
 * A sealed root for live match variants: its subclasses must share this module and package, so a
 * when over them can be exhaustive.
 */
package com.ixrorel.rabbithole.domain.model.live

sealed class LiveMatch
