package com.didi.sdk.foundation.tools
