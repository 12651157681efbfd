/*
 * Two constants: Unknown and the one named platform.
 */
package com.evdetia.eltedor.platform

/** The platforms a build can run as, named by the "platform" meta-data. */
enum class PlatformType {
    Unknown,
    XbApkWz,
}
