package com.evdetia.eltedor.sdk.define.http

import app.sdk.scene.SdkModule

class HttpClient : SdkModule("HttpClient")
