package com.torbevik.amwell.core.flow.steps
