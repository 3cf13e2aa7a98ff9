-- The chat server of ChatServerTest (Debian's prosody 0.12) on this machine only. Started in an
-- empty folder, which then holds its data, pid and log: see README, "Chat server".
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
daemonize = false
run_as_root = true
data_path = "."
pidfile = "prosody.pid"
log = "prosody.log"
certificates = "." -- no TLS: only keeps it from reporting a missing certs folder
modules_enabled = { "saslauth", "roster", "ping" }
modules_disabled = { "s2s", "s2s_auth_certs" }

VirtualHost "localhost"
