package configuration

import app.config.ConfigProvider

/** What the session replay reads about the host: the Flutter bridge state. */
class SessionRepository(val provider: ConfigProvider)
