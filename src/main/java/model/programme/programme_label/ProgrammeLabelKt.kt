/*
 * Adds yes/no checks to ProgrammeLabel: the general checks only ask whether a platform list has
 * any entries, while the per-platform checks look for Platform.value in the stored strings.
 */
@file:JvmName("ProgrammeLabelKt")

package model.programme.programme_label

import api.Platform

fun ProgrammeLabel.isLimitedPlatform(): Boolean = limitedPlatform.isNotEmpty()
fun ProgrammeLabel.isEarlyRelease(): Boolean = earlyFreeReleasePlatform.isNotEmpty()
/**
 * String equality is case-sensitive, so a stored "Web" does not match a value of "web".
 */
fun ProgrammeLabel.isEarlyFreeReleaseForPlatform(platform: Platform): Boolean =
    earlyFreeReleasePlatform.contains(platform.value)

fun ProgrammeLabel.isLimitedForPlatform(platform: Platform): Boolean =
    limitedPlatform.contains(platform.value)
