/*
 * Two constants, GAM and MAI, for choosing an ad source priority, with no logic.
 */
package com.cydara.media.enums;

public enum AdSourceHybridPriority {
    AdSourceHybridPriorityGAM,

    AdSourceHybridPriorityMAI
}
